/*
 * Keeps MessageMainFragment's header in step with its ViewPager: each selected page index is
 * stored in selectedIndex and decides which header views show.
 */
package com.cybetra.yami.ui.msg.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.cybetra.yami.common.events.OrderLobbyEvent;

import org.simple.eventbus.EventBus;

class MessageMainPageListener implements ViewPager.OnPageChangeListener {
    final MessageMainFragment fragment;

    MessageMainPageListener(MessageMainFragment owner) {
        fragment = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectedIndex = position;
        // Only index 3 shows the lobby text, hides search and the right-side view, and posts
        // OrderLobbyEvent(true) under message_order_lobby; any other index restores search and
        // shows the right-side view except in debug builds.
        if (position==3) {
            fragment.mLlSearch.setVisibility(View.GONE);
            fragment.mRightFoot.setVisibility(View.GONE);
            fragment.mTxtLoddy.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new OrderLobbyEvent(true), "message_order_lobby");
        }else {
            fragment.mLlSearch.setVisibility(View.VISIBLE);
            fragment.mRightFoot.setVisibility(EnvironmentSwitcher.isDebugBuild? View.GONE: View.VISIBLE);
            fragment.mTxtLoddy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
