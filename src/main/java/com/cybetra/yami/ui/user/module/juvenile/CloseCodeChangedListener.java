/*
 * Keeps the next button of the close-mode screen enabled only while the edited code holds exactly
 * CODE_LENGTH characters.
 */
package com.cybetra.yami.ui.user.module.juvenile;

import com.cybetra.yami.ui.live.widget.verEdit.VerificationCodeEditText;

/** The password can be checked once all four digits are in. */
class CloseCodeChangedListener implements VerificationCodeEditText.OnVerificationCodeChangedListener {

    final JuvenileProtectionCloseActivity activity;

    CloseCodeChangedListener(JuvenileProtectionCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so deleting a digit disables the button again; onInputCompleted does
        // nothing.
        activity.ivNext.setEnabled(s.length() == VerificationCodeEditText.CODE_LENGTH);
    }

    @Override
    public void onInputCompleted(CharSequence s) {
    }
}
