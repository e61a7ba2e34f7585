/*
 * Caches the default refund reason returned for the RefundReason dictionary under
 * SP_REFUND_DEFAULT_REASONS.
 */
package com.cybetra.yami.ui.app;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.payorder.bean.RefundReasonBean;

/** 退款默认理由 */
class RefundReasonCallback extends BaseHttpObserver<RefundReasonBean> {
  final SplashActivity activity;

  RefundReasonCallback(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onSuccess(RefundReasonBean value) {
    // Only a non-null body overwrites the cache; the reason string is stored as received.
    if (value != null) {
      // 默认理由，缓存本地
      VoicePreferences.putString2(activity, "SP_REFUND_DEFAULT_REASONS", value.defaultReason);
    }
  }
}
