package com.cybetra.yami.ui.user.activity;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.quatatec.plus.statistic.utils.ToastUtils;

/**
 * The ChinaUMS Alipay result: code "0000" is paid and opens the success page; anything else is
 * told as not paid.
 */
class AlipayPayCallback implements UnifyPayListener {
    final RechargeCashActivity activity;

    AlipayPayCallback(RechargeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        if ("0000".equals(resultCode)) {
            activity.openRechargeSuccess("支付宝支付");
        } else {
            activity.trackPaymentClick("支付宝支付", "支付失败");
            ToastUtils.show("支付未完成");
        }
    }
}
