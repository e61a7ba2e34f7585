package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.Qb.d;

/** Pull to refresh of a ranking list: asks for the ranking again. */
class HomeRankingRefreshListener implements d {
    final HomeRankingListFragment fragment;

    HomeRankingRefreshListener(HomeRankingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        fragment.requestData();
    }
}
