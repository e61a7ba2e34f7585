package com.cybetra.yami.ui.user.activity;

import android.content.DialogInterface;

/** The one-key login's restriction notice: its call button dials the service hotline. */
class AccountLimitDialogListener implements DialogInterface.OnClickListener {

	final OneKeyLoginPresenter owner;

	AccountLimitDialogListener(OneKeyLoginPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			owner.callCustomerService();
		}
	}
}
