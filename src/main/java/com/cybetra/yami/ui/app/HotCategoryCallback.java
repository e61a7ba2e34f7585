package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

/** 热门分类预加载: nothing in the app reads the list, so the request is the whole step. */
class HotCategoryCallback extends BaseHttpObserver<List<CategoryBean>> {
  HotCategoryCallback(SplashActivity activity) {
    super();
  }

  @Override
  protected void onError(String msg, int code) {}
}
