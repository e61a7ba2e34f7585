package com.quatatec.plus.statistic.keyboard;

import com.quatatec.plus.statistic.listener.OnTabSelectListener;

/**
 * The tab selection listener under the names its implementor gives it: onKeyboardShow is called
 * with the selected tab's position, onKeyboardChange with the reselected one.
 */
public interface KeyboardChangeListener extends OnTabSelectListener {
    void onKeyboardShow(int position);

    void onKeyboardHide(int position);

    void onKeyboardChange(int position);

    @Override
    default void onTabSelect(int position) {
        onKeyboardShow(position);
    }

    @Override
    default void onTabReselect(int position) {
        onKeyboardChange(position);
    }
}
