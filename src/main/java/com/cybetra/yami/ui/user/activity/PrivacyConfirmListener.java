/*
 * Accept handler for the privacy dialog: it dismisses the dialog and stores
 * PRIVACY_DIALOG_IS_CONFIRM_CLICKED in Hawk. Unlike the cancel path, it leaves the activity open.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Dialog;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.privacydialog.OnConfirmListener;

class PrivacyConfirmListener implements OnConfirmListener {

	final LoginCodeActivity activity;

	PrivacyConfirmListener(LoginCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(Dialog dialog) {
		dialog.dismiss();
		Hawk.put("PRIVACY_DIALOG_IS_CONFIRM_CLICKED", true);
	}

}
