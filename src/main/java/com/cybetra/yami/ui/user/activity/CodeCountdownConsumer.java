/*
 * Writes each countdown value into mTxtCodeGet as 重新获取(n) and skips the update while that view
 * field is null.
 */
package com.cybetra.yami.ui.user.activity;

import android.widget.TextView;

import io.reactivex.functions.Consumer;

class CodeCountdownConsumer implements Consumer<Long> {

	final UserAuthenticationCardActivity2 activity;

	CodeCountdownConsumer(UserAuthenticationCardActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Long time) throws Exception {
        int timeCount = 60;
		// The remaining count is 60 minus the emitted value, so 0 shows 60, 5 shows 55 and 59
		// shows 1.
		int countdown = timeCount - time.intValue();
		TextView mTxtCodeGet = activity.mTxtCodeGet;
		if (mTxtCodeGet != null) {
			mTxtCodeGet.setText("重新获取(" + countdown + ")");
		}
	}
}
