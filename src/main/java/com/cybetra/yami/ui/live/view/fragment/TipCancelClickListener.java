package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.base.BaseCenterDialog;

/** "Adjust the amount" of the sheet's limit tip: closes the tip. */
class TipCancelClickListener implements View.OnClickListener {
    final RechargeDialogFragment fragment;
    final BaseCenterDialog dialog;

    TipCancelClickListener(RechargeDialogFragment fragment, BaseCenterDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
