package com.cybetra.yami.ui.user.fragment;

import com.quatatec.plus.statistic.callback.RefreshCallback;
import com.quatatec.plus.statistic.refresh.RefreshTarget;

class RankRefreshListener implements RefreshCallback {
    final PartyChatRoomRankingListFragment fragment;

    RankRefreshListener(final PartyChatRoomRankingListFragment partyChatRoomRankingListFragment) {
        this.fragment = partyChatRoomRankingListFragment;
    }

    /**
     * The RefreshTarget is ignored. The whole reload is left to fragment.refreshData.
     */
    @Override
    public void onRefresh(final RefreshTarget refreshTarget) {
        this.fragment.refreshData();
    }
}
