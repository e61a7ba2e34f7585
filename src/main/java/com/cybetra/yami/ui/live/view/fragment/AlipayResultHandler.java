/*
 * Handles the Alipay payment result posted back to the recharge sheet on the given looper. Only
 * messages with what 1 are read, and only while the sheet is still attached. A paid result opens
 * the success page with the sheet's amount, reports the recharge click and dismisses the sheet.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cybetra.yami.ui.user.activity.RechargeSuccessActivity;
import com.quatatec.plus.statistic.util.ToastUtils;

import java.util.Map;

/**
 * Receives the sheet's Alipay result (what = 1, the result map). Status "9000" is paid and opens
 * the success page; anything else is told as not paid.
 */
class AlipayResultHandler extends Handler {
    final RechargeDialogFragment fragment;

    AlipayResultHandler(RechargeDialogFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // Other message codes are dropped, as are results that arrive after the sheet is detached,
        // because getContext and startActivity need an attached fragment.
        if (msg.what != 1 || !fragment.isAdded()) {
            return;
        }
        Map<String, String> result = (Map<String, String>) msg.obj;
        // A null map, a missing status or any other status falls through to the not-paid toast.
        if (result != null && TextUtils.equals("9000", result.get("resultStatus"))) {
            Intent intent = new Intent(fragment.getContext(), RechargeSuccessActivity.class);
            intent.putExtra("money", fragment.moneyFen);
            fragment.startActivity(intent);
            fragment.reportRechargeClick("支付宝");
            fragment.dismissAllowingStateLoss();
        } else {
            ToastUtils.show("支付未完成");
        }
    }
}
