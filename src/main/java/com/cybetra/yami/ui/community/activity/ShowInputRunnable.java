package com.cybetra.yami.ui.community.activity;

import com.cybetra.yami.common.utils.ActivityUtils;

/**
 * Opened from a comment button: the comment field takes the focus and the keyboard comes up.
 */
class ShowInputRunnable implements Runnable {
    final DynamicDetailsNewActivity activity;

    ShowInputRunnable(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.commentEditText.requestFocus();
        ActivityUtils.showKeyboard(activity);
        activity.inputVisible = true;
    }
}
