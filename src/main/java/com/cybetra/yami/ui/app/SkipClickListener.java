/*
 * Skip button handler that opens the main screen without a scheme extra of its own, so only one
 * carried by the launching intent is forwarded.
 */
package com.cybetra.yami.ui.app;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
  final SplashActivity activity;

  SkipClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startMainActivity(null);
  }
}
