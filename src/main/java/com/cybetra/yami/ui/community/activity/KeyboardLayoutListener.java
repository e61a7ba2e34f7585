package com.cybetra.yami.ui.community.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Treats the soft keyboard as open when under 80% of the window is visible; when it opens the
 * keyboard bar (text length, emoji switch) shows above it.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditSpeechActivity activity;
    final View rootView;

    KeyboardLayoutListener(EditSpeechActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        if (rootView.getHeight() == 0 || activity.viewKeyboard == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        boolean open = (double) (visible.bottom - visible.top) / rootView.getHeight() < 0.8;
        if (open != activity.keyboardShown) {
            activity.keyboardShown = open;
            if (open) {
                activity.viewKeyboard.setVisibility(View.VISIBLE);
            }
        }
    }
}
