/*
 * Records a tracking click each time a category page becomes the selected page of the view pager,
 * using the category at that position for its id and title. The scroll callbacks do nothing.
 */
package com.cybetra.yami.ui.home.activity;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.home.bean.CategoryBean;

import java.util.List;

class CategoryPageListener implements ViewPager.OnPageChangeListener {
    final VoicerCategoryActivity activity;
    final List categories;

    CategoryPageListener(VoicerCategoryActivity activity, List categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no category list nothing is tracked; a position past the list's size would throw
        // from get.
        if (categories != null) {
            CategoryBean categoryBean = (CategoryBean) categories.get(position);
            // Prepending an empty string turns a null id or name into the text null instead of
            // failing.
            TrackUtils.trackClick("sort_voice_actor_details_click",
                    "点击声优分类", activity.sourcePage, "voice_actor_page",
                    NSMap.create().put("sort_id", "" + categoryBean.skillItemId)
                            .put("sort_title", "" + categoryBean.skillItemName).get());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
