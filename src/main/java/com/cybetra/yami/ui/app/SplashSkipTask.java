/*
 * Runnable that reports how long the splash was shown, then opens the main activity.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.utils.TrackUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SplashSkipTask implements Runnable {
  final SplashActivity activity;

  SplashSkipTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    JSONObject jsonObject = new JSONObject();
    try {
      // The duration is the current time minus activity.startTime in milliseconds. It is tracked
      // under the same event name as SplashDurationReporter before the screen is left.
      jsonObject.put("duration_time", System.currentTimeMillis() - activity.startTime);
    } catch (JSONException e) {
    }
    //启动页时长打点
    TrackUtils.trackEvent("startup_page_duration_time", "启动页持续时长", "startup_page",
        "startup_page", jsonObject);
    activity.startMainActivity(null);
  }
}
