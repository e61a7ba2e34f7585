package com.cybetra.yami.ui.home.hotchat;

import android.view.ViewTreeObserver;

/**
 * Once the headline input has been laid out, the keyboard is shown for it.
 */
class HeadlinesInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HotChatRoomHeadlinesInputView view;

    HeadlinesInputLayoutListener(HotChatRoomHeadlinesInputView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (view.etInput == null) {
            return;
        }
        view.etInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (view.inputMethodManager != null && !view.emojiShown) {
            view.inputMethodManager.showSoftInput(view.etInput, 0);
        }
    }
}
