/*
 * Decline handler for the privacy dialog: it dismisses the dialog, stores the
 * PRIVACY_DIALOG_IS_CANCEL_CLICKED flag in Hawk and finishes the Activity it was built with.
 */
package com.cybetra.yami.ui.user.activity;

import android.app.Activity;
import android.app.Dialog;

import com.orhanobut.hawk.Hawk;
import com.quatatec.plus.statistic.privacydialog.OnCancelListener;

class PrivacyCancelListener implements OnCancelListener {

	final Activity activity;

	PrivacyCancelListener(LoginCodeActivity activity) {
		this.activity = activity;
	}

	/** Declining on the one-key login page closes its host screen. */
	PrivacyCancelListener(OneKeyLoginPresenter presenter) {
		// The activity is taken from the presenter when the listener is built, not when the dialog
		// is declined.
		this.activity = presenter.getBoundActivity();
	}

	@Override
	public void onCancel(Dialog dialog) {
		dialog.dismiss();
		Hawk.put("PRIVACY_DIALOG_IS_CANCEL_CLICKED", true);
		activity.finish();
	}

}
