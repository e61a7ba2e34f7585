/*
 * A Runnable that logs under the test tag and then passes the stored list to
 * IdentityPresenter.uploadImages. Only the reference is kept, so changes the caller makes to the
 * list before run() are seen.
 */
package com.cybetra.yami.ui.user.activity;

import android.util.Log;

import com.quatatec.plus.statistic.userpresenter.IdentityPresenter;

import java.util.List;

class ImageUploadTask implements Runnable {

	final UserAuthenticationCardActivity2 activity;
	private final List list;

	ImageUploadTask(UserAuthenticationCardActivity2 activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void run() {
		Log.i("test", "uploadImgs");
		// activity.presenter must be an IdentityPresenter, or the implicit cast throws ClassCastException.
		IdentityPresenter presenter = activity.presenter;
		presenter.uploadImages(list);
	}
}
