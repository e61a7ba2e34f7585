package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.LiveCategoryBean;
import com.quatatec.plus.statistic.config.CategoryCache;

import java.util.List;

/** 房间分类预加载 */
class RoomCategoryCallback extends BaseHttpObserver<List<LiveCategoryBean>> {
  final SplashActivity activity;

  RoomCategoryCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  /** Fills the live categories that 直播间 查看全部 needs before 听听 was opened; a null or empty list keeps the previous ones. */
  @Override
  protected void onSuccess(List<LiveCategoryBean> list) {
    if (list != null && list.size() > 0) {
      CategoryCache.liveCategories.clear();
      CategoryCache.liveCategories.addAll(list);
    }
  }

  @Override
  protected void onError(String msg, int code) {}
}
