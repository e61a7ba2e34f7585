package com.cybetra.yami.ui.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cybetra.yami.common.base.BaseCenterDialog;
import com.cybetra.yami.common.utils.VoicePreferences;

/**
 * The right button of the recharge tip dialog. For the large-amount tip it dials customer service;
 * for the WeChat-limit tip it switches the pay way to Alipay.
 */
class RechargeTipConfirmListener implements View.OnClickListener {
    final RechargeCashActivity activity;
    final boolean largeAmount;
    final BaseCenterDialog dialog;

    RechargeTipConfirmListener(RechargeCashActivity activity, boolean largeAmount, BaseCenterDialog dialog) {
        this.activity = activity;
        this.largeAmount = largeAmount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (largeAmount) {
            String mobile = VoicePreferences.getString(activity, "SP_KEFU_MOBILE", "");
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        } else {
            activity.mZfbWay.setSelected(true);
            activity.mWxWay.setSelected(false);
            activity.mYlWay.setSelected(false);
        }
    }
}
