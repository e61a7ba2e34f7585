/*
 * Runs a single autoplay check once the list has been laid out after a page arrives, then
 * unregisters itself so it fires only once for each registration.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.ViewTreeObserver;

import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

import java.util.List;

class PersonalHomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PersonalHomeDynamicFragment fragment;

    PersonalHomeLayoutListener(PersonalHomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Reset so that the row played before can start again.
        fragment.lastPlayPosition = -1;
        List<DynamicItemModel> itemList = fragment.adapter.getData();
        // Scroll state 0 is the idle state.
        DynamicDateUtils.checkAutoPlay(fragment.dynamicType, itemList, 0, fragment.layoutManager, fragment.visibleRect, new LayoutPlayCallback(this));
        fragment.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
