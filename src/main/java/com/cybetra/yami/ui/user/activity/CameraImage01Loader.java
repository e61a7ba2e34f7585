/*
 * A Runnable that fills the activity's mImgCamera01 slot with the image at imagePath through
 * FrameImageLoader, passing the bg_real_name_auth_id_card drawable along with it.
 */
package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;

class CameraImage01Loader implements Runnable {

	final UserAuthenticationCardActivity2 activity;
	private final String imagePath;

	CameraImage01Loader(UserAuthenticationCardActivity2 activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		FrameImageLoader.load(activity.mImgCamera01, imagePath, R.drawable.bg_real_name_auth_id_card);
	}
}
