package com.cybetra.yami.ui.home.hotchat;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Headlines are a single line: line breaks typed or pasted into the input are dropped.
 */
class HeadlinesInputFilter implements InputFilter {
    final HotChatRoomHeadlinesInputView view;

    HeadlinesInputFilter(HotChatRoomHeadlinesInputView view) {
        this.view = view;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf('\n') < 0) {
            return null;
        }
        return text.replace("\n", "");
    }
}
