/*
 * Reacts to the soft keyboard on the personal home page. On show it passes the reported height to
 * updateDynamicPublishVisibility, and it ignores hide and change events.
 */
package com.cybetra.yami.ui.home.activity;

import com.quatatec.plus.statistic.keyboard.KeyboardChangeListener;

class PersonalHomePageCallback implements KeyboardChangeListener {
    final PersonalHomePageActivity activity;
    PersonalHomePageCallback(PersonalHomePageActivity target) {
        activity = target;
    }

    @Override
    public void onKeyboardShow(int displayHeight) {
        activity.updateDynamicPublishVisibility(displayHeight);
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
    }

    @Override
    public void onKeyboardChange(int keyboardHeight) {
    }
}
