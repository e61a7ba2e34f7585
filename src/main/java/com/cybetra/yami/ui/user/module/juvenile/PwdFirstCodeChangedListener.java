/*
 * Enables the first step's next button only while the edited code holds exactly CODE_LENGTH
 * characters.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

/** The first password step can go on once all four digits are in. */
class PwdFirstCodeChangedListener implements VerificationCodeEditText.OnVerificationCodeChangedListener {

    final JuvenileProtectionPwdActivity activity;

    PwdFirstCodeChangedListener(JuvenileProtectionPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
        // Checked on every edit, so removing a digit disables the button again; onInputCompleted
        // is left empty.
        activity.ivNext.setEnabled(s.length() == VerificationCodeEditText.CODE_LENGTH);
    }

    @Override
    public void onInputCompleted(CharSequence s) {
    }
}
