package com.cybetra.yami.ui.home.hotchat;

import androidx.viewpager.widget.ViewPager;

/**
 * The invisible button belongs to the gift tab, so it is shown or hidden on every page change.
 */
class HotChatPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HotChatRoomActivity activity;

    HotChatPageChangeListener(HotChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateInvisibleButton();
    }
}
