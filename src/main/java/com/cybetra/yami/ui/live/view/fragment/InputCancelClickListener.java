package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.base.BaseBottomWithKeyBoardDialog;

/** Cancel of the sheet's amount input: closes it and keeps the amount as it was. */
class InputCancelClickListener implements View.OnClickListener {
    final RechargeDialogFragment fragment;
    final BaseBottomWithKeyBoardDialog dialog;

    InputCancelClickListener(RechargeDialogFragment fragment, BaseBottomWithKeyBoardDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
