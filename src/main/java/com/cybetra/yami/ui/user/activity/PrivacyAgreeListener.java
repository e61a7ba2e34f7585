package com.cybetra.yami.ui.user.activity;

import android.app.Dialog;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.privacydialog.OnConfirmListener;

/** Accepting the privacy policy on the one-key page stores it, so the dialog shows no more. */
class PrivacyAgreeListener implements OnConfirmListener {

	final OneKeyLoginPresenter owner;

	PrivacyAgreeListener(OneKeyLoginPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(Dialog dialog) {
		dialog.dismiss();
		Hawk.put("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", true);
	}
}
