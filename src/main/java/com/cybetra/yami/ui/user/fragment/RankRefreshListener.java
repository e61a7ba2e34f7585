/*
 * Pull-to-refresh hook for the party chat room ranking list that hands every refresh gesture to
 * the fragment's refreshData.
 */
package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RankRefreshListener implements OnRefreshListener {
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
