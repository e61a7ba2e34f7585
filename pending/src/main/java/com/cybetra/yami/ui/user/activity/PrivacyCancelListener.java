package com.cybetra.yami.ui.user.activity;

import android.app.Dialog;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.privacydialog.OnCancelListener;

class PrivacyCancelListener implements OnCancelListener {

	final LoginCodeActivity activity;

	PrivacyCancelListener(LoginCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Dialog dialog) {
		// Cancelling saves its own flag, separate from the confirm flag, and then closes the login
		// page.
		dialog.dismiss();
		Hawk.put("PRIVACY_DIALOG_IS_CANCEL_CLICKED", true);
		activity.finish();
	}

}
