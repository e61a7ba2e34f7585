package com.cybetra.yami.ui.live.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cybetra.yami.common.base.BaseCenterDialog;
import com.cybetra.yami.common.utils.VoicePreferences;

/**
 * The right button of the sheet's limit tip: for the large-amount tip it dials customer service,
 * for the WeChat-limit tip it switches to Alipay.
 */
class TipConfirmClickListener implements View.OnClickListener {
    final RechargeDialogFragment fragment;
    final boolean isShowCall;
    final BaseCenterDialog dialog;

    TipConfirmClickListener(RechargeDialogFragment fragment, boolean isShowCall, BaseCenterDialog dialog) {
        this.fragment = fragment;
        this.isShowCall = isShowCall;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (isShowCall) {
            String mobile = VoicePreferences.getString(v.getContext(), "SP_KEFU_MOBILE", "");
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        } else {
            fragment.mZfbWay.setSelected(true);
            fragment.mWxWay.setSelected(false);
            fragment.mYlWay.setSelected(false);
        }
    }
}
