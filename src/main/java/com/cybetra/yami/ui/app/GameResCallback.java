/*
 * Decides whether game resources must be downloaded by parsing the game_resource_5 JSON string
 * from the config and comparing its androidVersion with the locally stored version.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.payorder.bean.GameResBean;
import com.cybetra.yami.ui.payorder.bean.GameResConfigBean;

/** 游戏资源配置，服务端版本更新时标记需要下载 */
class GameResCallback extends BaseHttpObserver<GameResConfigBean> {
  final SplashActivity activity;

  GameResCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onNext(GameResConfigBean s) {
    super.onNext(s);
    GameResBean gameResBean = com.quatatec.plus.statistic.json.JsonUtils.fromJson(s.game_resource_5, GameResBean.class);
    // If the JSON does not parse into a bean, the download flag is left untouched.
    if (gameResBean != null) {
      // A missing local version reads as -1, so any server version of 0 or more sets the flag;
      // e.g. local 3 with server 4 gives true, and server 3 gives false.
      int versionLocal = VoicePreferences.getInt(activity, "SP_GAME_RES_VERSIONfalse5", -1);
      int versionServer = gameResBean.androidVersion;
      if (versionServer > versionLocal) {
        VoicePreferences.putBoolean2(activity, "SP_GAME_RES_DOWN_LOADfalse5", true);
      } else {
        VoicePreferences.putBoolean2(activity, "SP_GAME_RES_DOWN_LOADfalse5", false);
      }
    }
  }
}
