package com.cybetra.yami.ui.user.fragment;

import com.quatatec.plus.statistic.callback.RefreshCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RankRefreshListener implements RefreshCallback {
    final PartyChatRoomRankingListFragment fragment;

    RankRefreshListener(final PartyChatRoomRankingListFragment partyChatRoomRankingListFragment) {
        this.fragment = partyChatRoomRankingListFragment;
    }

    /**
     * The RefreshLayout is ignored. The whole reload is left to fragment.refreshData.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        this.fragment.refreshData();
    }
}
