/*
 * Works like CameraImage01Loader but targets mImgCamera02, using the same image path and
 * bg_real_name_auth_id_card drawable call to FrameImageLoader.
 */
package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;

class CameraImage02Loader implements Runnable {

	final UserAuthenticationCardActivity2 activity;
	private final String imagePath;

	CameraImage02Loader(UserAuthenticationCardActivity2 activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		FrameImageLoader.load(activity.mImgCamera02, imagePath, R.drawable.bg_real_name_auth_id_card);
	}
}
