package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

/** Leaves without setting a password (opened from home, that closes the app). */
class SetBackClickListener implements View.OnClickListener {

    final JuvenileProtectionSetActivity activity;

    SetBackClickListener(JuvenileProtectionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
