package com.cybetra.yami.ui.user.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.quatatec.plus.statistic.utils.ToastUtils;

import java.util.Map;

/**
 * Receives the Alipay result that AlipayPayRunnable sends (what = 1, the result map). Status
 * "9000" is paid: the success page opens and the recharge page closes; anything else is told as
 * not paid.
 */
class RechargeHandler extends Handler {
    final RechargeCashActivity activity;

    RechargeHandler(RechargeCashActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        Map<String, String> result = (Map<String, String>) msg.obj;
        if (result != null && TextUtils.equals("9000", result.get("resultStatus"))) {
            activity.openRechargeSuccess("支付宝支付");
        } else {
            activity.trackPaymentClick("支付宝支付", "支付失败");
            ToastUtils.show("支付未完成");
        }
    }
}
