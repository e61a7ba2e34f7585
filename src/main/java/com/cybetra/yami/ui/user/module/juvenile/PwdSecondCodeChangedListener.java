/*
 * Enables the second step's confirm button (sureIv) only while the edited code holds exactly
 * CODE_LENGTH characters.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

/** The password can be confirmed once all four digits are in again. */
class PwdSecondCodeChangedListener implements VerificationCodeEditText.OnVerificationCodeChangedListener {

    final JuvenileProtectionPwdActivity activity;

    PwdSecondCodeChangedListener(JuvenileProtectionPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so deleting a digit disables confirming again; PwdSureClickListener
        // later compares both entries.
        activity.sureIv.setEnabled(s.length() == VerificationCodeEditText.CODE_LENGTH);
    }

    @Override
    public void onInputCompleted(CharSequence s) {
    }
}
