/*
 * Reruns the autoplay check on each scroll-state change, passing the new state so DynamicDateUtils
 * decides whether to play or reset through a ScrollVideoCallback. The per-step onScrolled callback
 * only logs.
 */
package com.cybetra.yami.ui.community.fragment;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

import java.util.List;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final DynamicListFragment fragment;

    VideoScrollListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        @SuppressWarnings("unchecked")
        List<DynamicItemModel> datas = fragment.adapter.getData();

        // A fresh ScrollVideoCallback per change is enough, since it only forwards to this
        // listener's fragment.
        DynamicDateUtils.checkAutoPlay(fragment.dynamicType, datas, newState, fragment.layoutManager, fragment.visibleRect, new ScrollVideoCallback(this));
        Log.e("video_Scroll","onScrollStateChanged : scrollState" + newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Called for every scroll step; it only logs dy.
        Log.e("video_Scroll","onScrolled : dy" + dy);
    }
}
