package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

/** "I know": closes the tip, which goes on to the next home popup. */
class TipConfirmClickListener implements View.OnClickListener {

    final JuvenileTipFragment fragment;

    TipConfirmClickListener(JuvenileTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
