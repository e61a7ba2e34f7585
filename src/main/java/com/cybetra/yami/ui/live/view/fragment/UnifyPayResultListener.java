/*
 * Handles the result of a unified pay call for a RechargeDialogFragment; on success it opens
 * RechargeSuccessActivity with moneyFen as "money", reports the tap and closes the sheet.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.content.Intent;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.cybetra.yami.ui.user.activity.RechargeSuccessActivity;
import com.quatatec.plus.statistic.util.ToastUtils;

/** The sheet's ChinaUMS Alipay result: code "0000" is paid; anything else is told as not paid. */
class UnifyPayResultListener implements UnifyPayListener {
    final RechargeDialogFragment fragment;

    UnifyPayResultListener(RechargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        // A result arriving after the fragment has left its activity is dropped, since starting an
        // activity from a detached fragment throws.
        if (!fragment.isAdded()) {
            return;
        }
        if ("0000".equals(resultCode)) {
            Intent intent = new Intent(fragment.getContext(), RechargeSuccessActivity.class);
            intent.putExtra("money", fragment.moneyFen);
            fragment.startActivity(intent);
            fragment.reportRechargeClick("支付宝");
            // State loss is allowed because the result can arrive after the sheet's state was
            // saved while the pay app was in front.
            fragment.dismissAllowingStateLoss();
        } else {
            ToastUtils.show("支付未完成");
        }
    }
}
