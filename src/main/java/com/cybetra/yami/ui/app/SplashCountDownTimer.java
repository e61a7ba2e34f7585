/*
 * Drives the splash skip countdown: each tick rewrites the skip label, and the end opens the main
 * activity.
 */
package com.cybetra.yami.ui.app;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
  final SplashActivity activity;

  SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override public void onFinish() {
    activity.startMainActivity(null);
  }

  @Override public void onTick(long millisUntilFinished) {
    // Adding one to the whole seconds rounds the remainder up: 4500 ms shows 5 and 999 ms shows 1.
    activity.skipView.setText(millisUntilFinished / 1000 + 1 + " 点击跳过");
  }
}
