/*
 * Logs an analytics click when the party pager selects a page, tagging the event with the type id
 * and name of the category at that index.
 */
package com.cybetra.yami.ui.main.fragment;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;

class PartyPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainPartyFragment fragment;

    PartyPageChangeListener(MainPartyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the fragment's categories at call time without a null check, so the list must
        // already be loaded and be at least as long as the page count.
        TrackUtils.trackClick("sort_chat_room_party_click", "点击派对分类", "chat_room_page", "chat_room_party_page", NSMap.create().put("sort_id", this.fragment.categories.get(position).liveTypeId).put("sort_title", this.fragment.categories.get(position).typeName).get());
    }
}
