package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

/** Back, as the system back button: while the mode is on, that closes the app. */
class CloseBackClickListener implements View.OnClickListener {

    final JuvenileProtectionCloseActivity activity;

    CloseBackClickListener(JuvenileProtectionCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
