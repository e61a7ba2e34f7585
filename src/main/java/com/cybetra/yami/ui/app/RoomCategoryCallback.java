package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;

import java.util.List;

/** 房间分类预加载 */
class RoomCategoryCallback extends BaseHttpObserver<List<LiveCategoryBean>> {
  final SplashActivity activity;

  RoomCategoryCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  /** A null or empty list keeps the previous preload. */
  @Override
  protected void onSuccess(List<LiveCategoryBean> list) {
    if (list != null && list.size() > 0) {
      VoicePreferences.putString2(activity, "SP_HOME_ROOM_CATEGORY_PRELOAD", com.quatatec.plus.statistic.json.JsonUtils.toJson(list));
    }
  }

  @Override
  protected void onError(String msg, int code) {}
}
