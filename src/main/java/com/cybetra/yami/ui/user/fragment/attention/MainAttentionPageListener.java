/*
 * Tracks the page chosen in MainAttentionFragment's pager and toggles that fragment's publish
 * button to match.
 */
package com.cybetra.yami.ui.user.fragment.attention;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class MainAttentionPageListener implements ViewPager.OnPageChangeListener {
    final MainAttentionFragment fragment;

    MainAttentionPageListener(MainAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so the fragment's onResume knows whether to reload the avatar.
        this.fragment.currentPage = position;
        if (position == 1) {
            this.fragment.presenter.loadAvatar(this.fragment.mPublishSb);
        } else {
            // Pages 0 and 2 hide the button; this listener never shows it again, it only passes it
            // to loadAvatar on page 1.
            this.fragment.mPublishSb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
