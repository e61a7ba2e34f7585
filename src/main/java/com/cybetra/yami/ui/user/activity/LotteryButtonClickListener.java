/*
 * Click handler for RechargeSuccessActivity that creates a new LuckTurnDialogFragment on each
 * click and shows it with an empty tag. It then sends the lottery_button_click tracking event.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.fragment.dialog.LuckTurnDialogFragment;

class LotteryButtonClickListener implements View.OnClickListener {

	final RechargeSuccessActivity activity;

	LotteryButtonClickListener(RechargeSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		//弹出抽奖转盘弹窗
		LuckTurnDialogFragment.newInstance().show(activity.getSupportFragmentManager(), "");
		TrackUtils.trackEvent("lottery_button_click", "抽奖按钮点击", "recharge_success_page", "recharge_success_page");
	}
}
