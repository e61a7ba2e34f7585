/*
 * Runnable for the splash screen that reports how long the splash has been shown, then displays
 * the banner ad and starts its countdown.
 */
package com.cybetra.yami.ui.app;

import android.view.View;

import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.bean.BannerBean;

import org.json.JSONException;
import org.json.JSONObject;

class SplashDurationReporter implements Runnable {
  final SplashActivity activity;
  final BannerBean bean;

  SplashDurationReporter(SplashActivity activity, BannerBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override public void run() {
    JSONObject jsonObject = new JSONObject();
    try {
      // Elapsed time is measured from activity.startTime, which must be set before this runs.
      jsonObject.put("duration_time", System.currentTimeMillis() - activity.startTime);
    } catch (JSONException e) {
    }
    //启动页时长打点
    TrackUtils.trackEvent("startup_page_duration_time", "启动页持续时长", "startup_page",
        "startup_page", jsonObject);
    // The image is loaded with the screen width before the root layout is made visible. Only then
    // is the countdown started, so the timer begins once the ad can be seen.
    int screedWeight = DensityUtils.getScreenWidth(activity);
    ImageLoader.load(activity.adImageView, bean.imageUrl, 0, 0, screedWeight);
    activity.rootLayout.setVisibility(View.VISIBLE);
    activity.startCountdown();
  }
}
