/*
 * Sends a tracking click each time a live-category page is selected in the pager. The page
 * position is used to read that category's id and title from the fragment's liveCategories.
 */
package com.cybetra.yami.ui.main.fragment;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;

class LiveSortPageListener implements ViewPager.OnPageChangeListener {
    final ChatListenerFragment fragment;

    LiveSortPageListener(ChatListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Position i indexes liveCategories directly, so the pages and the categories must stay in the
     * same order.
     */
    @Override
    public void onPageSelected(int i) {
        /*聊天室首页点击听听分类*/
        TrackUtils.trackClickWithParams("sort_chat_room_live_click", "点击听听分类", "chat_room_page", "chat_room_live_page",
                NSMap.create().put("sort_id", fragment.liveCategories.get(i).liveTypeId).put("sort_title", fragment.liveCategories.get(i).typeName).get());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
