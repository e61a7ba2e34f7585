/*
 * Runs a mic seat countdown: each tick writes the remaining whole seconds with an s suffix into
 * the view's mTvTimer, and finishing clears the bean's isCountDown flag and hides mLlTimer.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.cybetra.yami.ui.chatroom.model.CRMicListBean;

/**
 * 说明:
 * 麦位倒计时
 */
 class MicUserCountDownTimer extends CountDownTimer {
    final CRMicUserView view;
    final CRMicListBean bean;

    MicUserCountDownTimer(CRMicUserView view, long millisInFuture, long countDownInterval, CRMicListBean bean) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onFinish() {
        bean.isCountDown = false;
        view.mLlTimer.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms left shows 4s.
        view.mTvTimer.setText(millisUntilFinished / 1000 + "s");
    }
}
