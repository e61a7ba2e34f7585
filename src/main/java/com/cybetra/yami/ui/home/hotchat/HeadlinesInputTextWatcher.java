package com.cybetra.yami.ui.home.hotchat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows how many of the 36 characters of a headline are used, and enables sending only for a
 * non-blank text.
 */
class HeadlinesInputTextWatcher implements TextWatcher {
    final HotChatRoomHeadlinesInputView view;

    HeadlinesInputTextWatcher(HotChatRoomHeadlinesInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.tv_input_number != null) {
            view.tv_input_number.setText(s.length() + "/36");
        }
        if (view.tvSend != null) {
            view.tvSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
