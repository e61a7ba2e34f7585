package com.cybetra.yami.ui.app;

import com.orhanobut.hawk.Hawk;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.DateUtils;
import com.cybetra.yami.common.utils.DressUpDataManager;
import com.cybetra.yami.common.utils.UserSessionManager;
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
    long lastDate = Hawk.get("SERVER_DATE_TIMESTAMP", 0L);
    // Counters reset when nothing is stored yet (0) or the server time has moved forward into a
    // new day; a backwards server time never resets them.
    if ((t.timestamp > lastDate && !DateUtils.isSameDay(t.timestamp, lastDate)) || lastDate == 0) {
      // 首次启动App || 跨天
      Hawk.put("FIRST_RECHARGE_DIALOG_SHOWED_THIS_TIME" + UserSessionManager.getCustomerId(), false); // 重置本次启动首充弹窗已弹出标记
      Hawk.put("FIRST_RECHARGE_DIALOG_SHOW_COUNT" + UserSessionManager.getCustomerId(), 0); // 重置当日弹窗已弹次数
    }

    // Written after the comparison, so the next launch compares against this run's server time.
    Hawk.put("SERVER_DATE_TIMESTAMP", t.timestamp); // 保存服务器时间戳

    // 与服务器系统时间校正
    long millis = System.currentTimeMillis() - t.timestamp;
    // Device time minus server time, e.g. device 1,000,500 ms and server 1,000,000 ms give 500.
    DressUpDataManager.getInstance().setTimeOffset(millis);

    GenderUtils.saveTimeOffset(activity, millis);
  }

  @Override
  protected void onFailure(String msg) {}

  @Override
  public void onFinish() {}
}
