/*
 * Requested at startup by requestStartupData; on success it passes the server timestamp to
 * TimeUtils.applyServerTime and stores the long it returns through GenderUtils.saveTimeOffset.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.TimeUtils;
import com.cybetra.yami.ui.payorder.bean.TimeStamp;
import com.cybetra.yami.ui.user.utils.GenderUtils;

/** 同步服务器时间 & 处理今日首次充值弹窗 */
class SyncServerTimeCallback extends BaseHttpObserver<TimeStamp> {
  final SplashActivity activity;

  SyncServerTimeCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onRequestStart() {}

  @Override
  protected void onSuccess(TimeStamp t) {
    long millis = TimeUtils.applyServerTime(t.timestamp);

    GenderUtils.saveTimeOffset(activity, millis);
  }

  /**
   * Failures save nothing, so any offset stored earlier stays as it was.
   */
  @Override
  protected void onFailure(String msg) {}

  @Override
  public void onFinish() {}
}
