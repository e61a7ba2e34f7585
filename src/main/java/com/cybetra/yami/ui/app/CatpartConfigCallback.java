package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;

import java.util.Map;

/**
 * 猫爪配置 (dictionary bigCode "catpart", code to value): the switches of the profile and mine
 * pages ("1" on), the entry's link and its icon. Codes that are absent keep the stored value.
 */
class CatpartConfigCallback extends BaseHttpObserver<Map<String, String>> {
  final SplashActivity activity;

  CatpartConfigCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Map<String, String> config) {
    store(config, "userpageCatpartSwitch", "SP_USERPAGE_CATPART_SWITCH");
    store(config, "userinfoCatpartSwitch", "SP_USERINFO_CATPART_SWITCH");
    store(config, "catpartUrl", "SP_CATPART_URL");
    store(config, "catpartIcon", "SP_CATPART_ICON");
  }

  private void store(Map<String, String> config, String code, String key) {
    if (config.containsKey(code)) {
      VoicePreferences.putString2(activity, key, config.get(code));
    }
  }

  @Override
  protected void onError(String msg, int code) {}
}
