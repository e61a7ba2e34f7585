/*
 * Stores the home live list preloaded by SplashActivity.loadHomeLiveList as JSON under
 * SP_HOME_LIVE_IMG_PRELOAD; every failure and lifecycle hook is empty, so a failed preload leaves
 * nothing behind.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.HomeListBean;

/** 首页列表数据预加载 */
class HomeListPreloadCallback extends BaseHttpObserver<HomeListBean> {
  final SplashActivity activity;

  HomeListPreloadCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onRequestStart() {}

  @Override
  protected void onSuccess(HomeListBean bean) {
    // A null bean writes nothing, keeping any earlier cached list.
    if (bean != null) {
      VoicePreferences.putString2(activity, "SP_HOME_LIVE_IMG_PRELOAD", com.quatatec.plus.statistic.json.JsonUtils.toJson(bean));
    }
  }

  @Override
  protected void onFailure(String msg) {}

  @Override
  protected void onError(String msg, int code) {}

  @Override
  public void onFinish() {}
}
