/*
 * Serializes the home top config response to JSON and stores it under SP_HOME_TOP_CONFIG; every
 * other outcome is left to the base class.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.YWTopConfigBean;

/** 首页顶部配置缓存 */
class TopConfigCallback extends BaseHttpObserver<YWTopConfigBean> {
  final SplashActivity activity;

  TopConfigCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onSuccess(YWTopConfigBean value) {
    String json = com.quatatec.plus.statistic.json.JsonUtils.toJson(value);
    VoicePreferences.putString2(activity, "SP_HOME_TOP_CONFIG", json);
  }
}
