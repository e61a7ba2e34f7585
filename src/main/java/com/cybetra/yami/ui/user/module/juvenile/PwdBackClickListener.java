/*
 * Closes the password-setting screen without storing anything, so juvenile mode stays as it was.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

/** Leaves without setting a password. */
class PwdBackClickListener implements View.OnClickListener {

    final JuvenileProtectionPwdActivity activity;

    PwdBackClickListener(JuvenileProtectionPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
