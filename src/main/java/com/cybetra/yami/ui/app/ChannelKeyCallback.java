/*
 * Receives the channel switch answer requested by SplashActivity.loadChannelKey and stores it as
 * the sp_channel_key preference; completion is ignored.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;

/** 渠道开关 */
class ChannelKeyCallback extends BaseHttpObserver<Boolean> {
  final SplashActivity activity;

  ChannelKeyCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Boolean t) {
    VoicePreferences.putBoolean2(activity, "sp_channel_key", t.booleanValue());
  }

  @Override
  public void onFinish() {}
}
