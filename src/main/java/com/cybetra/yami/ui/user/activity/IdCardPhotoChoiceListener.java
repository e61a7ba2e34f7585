/*
 * Handles the two options of a ChoiceDialog opened for one photo slot, identified by position.
 */
package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.dialog.ChoiceDialog;

class IdCardPhotoChoiceListener implements ChoiceDialog.OnChoiceListener {

	final UserAuthenticationCardActivity2 activity;

	private final int position;

	IdCardPhotoChoiceListener(UserAuthenticationCardActivity2 activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFirstChoice() {
		// On the first choice, positions 0 and 1 launch UserIdCardCameraActivity with 1 or 2,
		// position 2 calls addLoadingView(1), and any other position does nothing.
		if (position == 0) {
			UserIdCardCameraActivity.launch(activity, 1);
		}else if (position == 1) {
			UserIdCardCameraActivity.launch(activity, 2);
		}else if (position == 2) {
			activity.addLoadingView(1);
		}
	}

	@Override
	public void onSecondChoice() {
		// The second choice ignores position and always calls addLoadingView(2).
		activity.addLoadingView(2);
	}
}
