/*
 * Caches the gap banners preloaded at startup as JSON under SP_HOME_FLOOR_BANNER_PRELOAD,
 * overriding onNext so each emitted list is handled directly.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.FloorBannerBean;

import java.util.List;

/** 首页间隙banner预加载*/
class FloorBannerPreloadCallback extends BaseHttpObserver<List<FloorBannerBean>> {
  final SplashActivity activity;

  FloorBannerPreloadCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onNext(List<FloorBannerBean> t) {
    // A null or empty list writes nothing, leaving the previously cached banners in place; errors
    // are dropped as well.
    if (t != null && t.size() > 0) {
      VoicePreferences.putString2(activity, "SP_HOME_FLOOR_BANNER_PRELOAD", com.quatatec.plus.statistic.json.JsonUtils.toJson(t));
    }
  }

  @Override
  protected void onError(String msg, int code) {}
}
