package com.cybetra.yami.ui.user.activity;

import android.content.Intent;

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
            activity.trackPaymentClick("支付宝支付", "支付成功");
            Intent intent = new Intent(activity, RechargeSuccessActivity.class);
            intent.putExtra("money", activity.payAmount);
            intent.putExtra("LUCK_COUNT", activity.luckCount);
            intent.putExtra("fromFirstCharge", activity.fromFirstCharge);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.trackPaymentClick("支付宝支付", "支付失败");
            ToastUtils.show("支付未完成");
        }
    }
}
