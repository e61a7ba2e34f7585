/*
 * An Action that puts mTxtCodeGet back in its idle state, undoing CodeCountdownConsumer's 重新获取(n)
 * label.
 */
package com.cybetra.yami.ui.user.activity;

import android.widget.TextView;

import com.cybetra.yami.R;

import io.reactivex.functions.Action;

class CodeGetResetAction implements Action {

	final UserAuthenticationCardActivity2 activity;

	CodeGetResetAction(UserAuthenticationCardActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() throws Exception {
		TextView mTxtCodeGet = activity.mTxtCodeGet;
		// One null check guards all three updates: re-enabling the view, setting the 获取验证码 label
		// and setting the color_FF5D00 text color.
		if (mTxtCodeGet != null) {
			mTxtCodeGet.setEnabled(true);
			activity.mTxtCodeGet.setText("获取验证码");
			activity.mTxtCodeGet.setTextColor(activity.getResources().getColor(R.color.color_FF5D00));
		}
	}
}
