/*
 * Moves the password screen from its first entry to its second by swapping which step layout is
 * visible.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import android.view.View;

/** Goes on to entering the password a second time. */
class PwdNextClickListener implements View.OnClickListener {

    final JuvenileProtectionPwdActivity activity;

    PwdNextClickListener(JuvenileProtectionPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llStep1.setVisibility(View.GONE);
        activity.llStep2.setVisibility(View.VISIBLE);
        // Focus moves to the second field so typing continues there.
        activity.pwEt2.requestFocus();
    }
}
