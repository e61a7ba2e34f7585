package com.cybetra.yami.ui.community.activity;

import com.cybetra.yami.common.listener.ActivityListenerHelper;

/**
 * Keeps the screen's keyboard flag in step with the keyboard, so the comment buttons toggle it
 * right.
 */
class KeyboardVisibilityListener implements ActivityListenerHelper.KeyboardListener {
    final DynamicDetailsNewActivity activity;

    KeyboardVisibilityListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHide(int height) {
        activity.inputVisible = false;
    }

    @Override
    public void onKeyboardShow(int height) {
        activity.inputVisible = true;
    }
}
