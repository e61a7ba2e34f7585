/*
 * Handles the home fragment's pull-to-refresh. A refresh clears isNewer, reloads the fragment's
 * data and posts a refreshHomeRankList event with an empty payload. A load-more calls
 * requestLiveRooms with false and "0".
 */
package com.cybetra.yami.ui.home.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.plus.statistic.util.EventPoster;

class HomeRefreshListener implements OnRefreshLoadMoreListener {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // isNewer is cleared before reloadData is called.
        this.fragment.isNewer = false;
        this.fragment.reloadData();
        EventPoster.post("refreshHomeRankList", "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        this.fragment.requestLiveRooms(false, "0");
    }
}
