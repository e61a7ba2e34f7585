/*
 * Enables or disables the fragment's send text after each edit; only afterTextChanged does work.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The send button is enabled only while the input holds something other than spaces.
 */
class FloatingInputTextWatcher implements TextWatcher {
    final HotChatRoomFloatingInputFragment fragment;

    FloatingInputTextWatcher(HotChatRoomFloatingInputFragment fragment) {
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
        // trim also strips tabs and line breaks. "  " leaves nothing and disables send, while " hi
        // " leaves "hi" and enables it. Before the send view exists, edits change nothing.
        if (fragment.tvSend != null) {
            fragment.tvSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
