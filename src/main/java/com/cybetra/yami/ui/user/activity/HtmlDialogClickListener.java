package com.cybetra.yami.ui.user.activity;

import android.content.DialogInterface;

/** The login-restriction notice: its call button dials the service hotline. */
class HtmlDialogClickListener implements DialogInterface.OnClickListener {

	final LoginCodeActivity activity;

	HtmlDialogClickListener(LoginCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.callCustomerService();
		}
	}
}
