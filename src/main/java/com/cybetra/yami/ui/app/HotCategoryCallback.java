package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

/** 热门分类预加载 */
class HotCategoryCallback extends BaseHttpObserver<List<CategoryBean>> {
  final SplashActivity activity;

  HotCategoryCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  /** A null or empty list keeps the previous preload. */
  @Override
  protected void onSuccess(List<CategoryBean> list) {
    if (list != null && list.size() > 0) {
      VoicePreferences.putString2(activity, "SP_HOME_HOT_CATEGORY_PRELOAD", com.quatatec.plus.statistic.json.JsonUtils.toJson(list));
    }
  }

  @Override
  protected void onError(String msg, int code) {}
}
