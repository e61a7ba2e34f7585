/*
 * Saves the three pay switch codes from the pay-switch dictionary into VoicePreferences, replacing
 * the 1, 1 and 0 defaults that SplashActivity.initAppData writes just before requesting them.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.payorder.bean.PaySwitchBean;

/** 支付开关 */
class PaySwitchCallback extends BaseHttpObserver<PaySwitchBean> {
  final SplashActivity activity;

  PaySwitchCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onRequestStart() {}

  @Override
  protected void onSuccess(PaySwitchBean t) {
    // A null body keeps those defaults, and failures are ignored.
    if (t != null) {
      VoicePreferences.putInt2(activity, "SP_ALI_PAY_SWITCH_CODE", t.qmyw_alipay);
      VoicePreferences.putInt2(activity, "SP_WX_PAY_SWITCH_CODE", t.qmyw_weixin);
      VoicePreferences.putInt2(activity, "SP_YL_PAY_SWITCH_CODE", t.qmyw_chinaums);
    }
  }

  @Override
  protected void onFailure(String msg) {}

  @Override
  public void onFinish() {}
}
