/*
 * Sends an analytics click event each time the pager settles on a page, carrying the id and name
 * of the category at that page's index; scroll progress and scroll state changes are ignored.
 */
package com.cybetra.yami.ui.main.fragment;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final VoicePlayFragment fragment;
    /**
     * Raw list read by page index; each element is cast to CategoryBean, so its order and length
     * must match the pager's pages.
     */
    final List categories;

    CategoryPageChangeListener(VoicePlayFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onPageSelected(int position) {
        List list = this.categories;
        // A null list turns tracking off. Appending "" turns both fields into strings, so a null
        // id or name is sent as the text "null".
        if (list != null) {
            CategoryBean categoryDTO = (CategoryBean) list.get(position);
            TrackUtils.trackClick("sort_voice_actor_details_click", "点击声优分类", "chat_room_page", "chat_room_voice_actor_page", NSMap.create().put("sort_id", categoryDTO.skillItemId + "").put("sort_title", categoryDTO.skillItemName + "").get());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
