/*
 * Drives the user center title bar from scrolling. Every scroll change is logged, and only the new
 * vertical offset goes to updateTitleAlpha, so horizontal movement and the old offsets have no
 * effect.
 */
package com.cybetra.yami.ui.user.fragment;

import androidx.core.widget.NestedScrollView;

import com.quatatec.plus.statistic.log.AppLogger;

class UserCenterScrollListener implements NestedScrollView.OnScrollChangeListener {
    final UserCenterFragment fragment;

    UserCenterScrollListener(final UserCenterFragment userCenterFragment) {
        this.fragment = userCenterFragment;
    }

    @Override
    public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        AppLogger.info("onScrollChange scrollY " + scrollY + " oldScrollY " + oldScrollY);
        this.fragment.updateTitleAlpha(scrollY);
    }
}
