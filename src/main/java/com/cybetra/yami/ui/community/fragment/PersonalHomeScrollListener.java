/*
 * Runs the autoplay check again on every scroll state change, passing the new state to
 * checkAutoPlay with a ScrollPlayCallback that routes play and reset back to the fragment; scroll
 * deltas are only logged.
 */
package com.cybetra.yami.ui.community.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

import java.util.List;

//视频自动播放监听

class PersonalHomeScrollListener extends RecyclerView.OnScrollListener {
    final PersonalHomeDynamicFragment fragment;

    PersonalHomeScrollListener(PersonalHomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        List<DynamicItemModel> itemList = fragment.adapter.getData();
        // Runs for every state, not only idle; the state is passed through unchanged.
        DynamicDateUtils.checkAutoPlay(fragment.dynamicType, itemList, scrollState, fragment.layoutManager, fragment.visibleRect, new ScrollPlayCallback(this));
        Log.e("video_Scroll", "onScrollStateChanged : scrollState" + scrollState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.e("video_Scroll", "onScrolled : dy" + dy);
    }
}
