/*
 * Runs one autoplay check after the list's layout and then unregisters itself.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

import java.util.List;

class VideoGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DynamicListFragment fragment;

    VideoGlobalLayoutListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Cleared first so the check starts as if nothing is playing.
        fragment.playingPosition = -1;
        List<DynamicItemModel> datas = fragment.adapter.getData();
        // State 0, RecyclerView.SCROLL_STATE_IDLE, is passed as though scrolling had just stopped.
        DynamicDateUtils.checkAutoPlay(fragment.dynamicType,
                datas, 0, fragment.layoutManager, fragment.visibleRect, new LayoutVideoCallback(this));

        ViewGroup recyclerView = fragment.mRecyclerView;
        if (recyclerView != null) {
            ViewTreeObserver observer = recyclerView.getViewTreeObserver();
            // Removing itself makes this one-shot; if mRecyclerView is null, the listener stays
            // registered.
            observer.removeOnGlobalLayoutListener(this);
        }
    }
}
