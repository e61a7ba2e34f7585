/*
 * Listens to the pager and, on each newly selected page, sets the fragment's sliding tab layout to
 * the same index; scroll progress and scroll state changes are ignored.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import androidx.viewpager.widget.ViewPager;

/** Keeps the follows/fans tab strip on the page the pager shows. */
class FocusAndFansPageListener implements ViewPager.OnPageChangeListener {
    final FocusAndFansFragment fragment;

    FocusAndFansPageListener(FocusAndFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to page 1 makes tab 1 current, so the tab only moves once the selection is made.
        fragment.mSlidingTabLayout.setCurrentTab(position);
    }

    /**
     * Left empty, so the tab strip does not follow a drag that is still in progress.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
