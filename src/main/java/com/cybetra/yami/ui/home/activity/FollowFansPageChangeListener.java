package com.cybetra.yami.ui.home.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab strip on the page the pager shows after a swipe.
 */
class FollowFansPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FollowFansActivity activity;

    FollowFansPageChangeListener(FollowFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.mSlidingTabLayout != null) {
            activity.mSlidingTabLayout.setCurrentTab(position);
        }
    }
}
