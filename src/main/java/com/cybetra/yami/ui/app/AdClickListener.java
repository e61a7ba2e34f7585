/*
 * Click handler for the splash ad image that opens the main screen with the cached ad's url, and
 * does nothing while no ad is loaded.
 */
package com.cybetra.yami.ui.app;

import android.view.View;

class AdClickListener implements View.OnClickListener {
  final SplashActivity activity;

  AdClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.splashAd != null) {
      activity.startMainActivity(activity.splashAd.url);
    }
  }
}
