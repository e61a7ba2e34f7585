package com.cybetra.yami.ui.home.hotchat;

import android.view.ViewTreeObserver;

/**
 * After the input has been laid out with the keyboard up, its height is reported to the owner
 * once.
 */
class FloatingInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HotChatRoomFloatingInputFragment fragment;

    FloatingInputLayoutListener(HotChatRoomFloatingInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.etInput == null) {
            return;
        }
        fragment.etInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.callback != null) {
            fragment.callback.onInputHeightChanged(fragment.getRootHeight(), true, false);
        }
    }
}
