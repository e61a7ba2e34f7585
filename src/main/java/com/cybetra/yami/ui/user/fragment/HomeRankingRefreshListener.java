package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pull to refresh of a ranking list: asks for the ranking again. */
class HomeRankingRefreshListener implements OnRefreshListener {
    final HomeRankingListFragment fragment;

    HomeRankingRefreshListener(HomeRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.requestData();
    }
}
