/*
 * Callback for removing a third-party authorization, started from LoginCodeActivity. Each outcome
 * is only logged through AppLogger and onStart does nothing, so the activity field is never read
 * and no activity state changes.
 */
package com.cybetra.yami.ui.user.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatatec.plus.statistic.log.AppLogger;

import java.util.Map;

class DeleteOauthAuthListener implements UMAuthListener {

	final LoginCodeActivity activity;

	DeleteOauthAuthListener(LoginCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0, int arg1) {
		AppLogger.log("UMAuthListener deleteOauth onCancel");
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
		AppLogger.log("UMAuthListener  deleteOauth  onComplete");
	}

	@Override
	public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
		// The Throwable's string form is appended so that the failure cause appears in the log.
		AppLogger.log("UMAuthListener  deleteOauth  onError" + arg2);
	}

	@Override
	public void onStart(SHARE_MEDIA arg0) {
	}
}
