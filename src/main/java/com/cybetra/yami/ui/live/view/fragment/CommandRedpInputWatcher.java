/*
 * Tracks the red-packet command text. It marks the command valid when the text is non-blank, shows
 * the character count in a colour that depends on whether the field is empty, and refreshes the
 * send button.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybetra.yami.R;

class CommandRedpInputWatcher implements TextWatcher {
    final CommandRedpFragment fragment;

    CommandRedpInputWatcher(CommandRedpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed for this check, so input of only spaces is invalid.
        if (TextUtils.isEmpty(this.fragment.tvInputCommand.getText().toString().trim())) {
            this.fragment.commandValid = false;
        } else {
            this.fragment.commandValid = true;
        }
        // length() counts untrimmed characters, so three spaces show 3 while commandValid stays
        // false.
        int length = this.fragment.tvInputCommand.length();
        // One colour is used for an empty field and another once anything is typed.
        if (length == 0)
            this.fragment.tvInputCommandCount.setTextColor(this.fragment.getResources().getColor(R.color.color_D9DADD));
        else
            this.fragment.tvInputCommandCount.setTextColor(this.fragment.getResources().getColor(R.color.color_AEB0B3));
        this.fragment.tvInputCommandCount.setText(length + "");
        // Runs after both the flag and the counter are updated.
        this.fragment.updateSendButton();
    }
}
