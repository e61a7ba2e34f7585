package com.cybetra.yami.ui.live.widget;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.quatatec.plus.statistic.keyboard.KeyboardUtils;

/**
 * Reports keyboard open and close to keyboardChangeListener, based on layout changes of the
 * watched view.
 */
class KeyboardLayoutChangeListener implements View.OnLayoutChangeListener {

    final PrivateInputComponent component;

    KeyboardLayoutChangeListener(PrivateInputComponent component) {
        this.component = component;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A jump of the top edge by more than a third of the screen is taken as the keyboard opening or closing
        int h = ScreenUtils.getScreenHeight();
        if (component.keyboardChangeListener != null && (oldTop != top &&
                Math.abs((KeyboardUtils.getKeyboardHeight(component.getContext()) + oldTop) - top) > h / 3)) {
            // The first argument is true when the top edge moved up. Example: a threshold of 640
            // is passed by oldTop 1200 and top 400 with keyboard height 0.
            component.keyboardChangeListener.onKeyboardChanged(top < oldTop, top);
        }
    }
};
