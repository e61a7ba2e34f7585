/*
 * Makes banner rows (view type 2) span two grid columns while room cards take one, so
 * LiveRoomAdapter2's banners fill a row in a two-column grid.
 */
package com.quatatec.plus.statistic.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/*

* @Description 解决分类下轮播图占满一行问题

 */
class LiveBannerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    final LiveRoomAdapter2 adapter;

    LiveBannerSpanSizeLookup(LiveRoomAdapter2 liveRoomAdapter2) {
    adapter = liveRoomAdapter2;

    }

    @Override
    public int getSpanSize(int position) {
        int viewType =  adapter.getItemViewType(position);
        if(viewType == 2){
            return 2;
        }
        return 1;
    }
}
