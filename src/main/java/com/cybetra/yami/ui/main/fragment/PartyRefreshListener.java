/*
 * Connects the pull-to-refresh layout to the party screen. Refresh and load-more each announce the
 * current tab's category id through EventPoster; refresh also reloads the fragment and asks for
 * the rank list to refresh.
 */
package com.cybetra.yami.ui.main.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.util.EventPoster;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class PartyRefreshListener implements OnRefreshLoadMoreListener {
    final MainPartyFragment fragment;

    PartyRefreshListener(MainPartyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (this.fragment.categories != null) {
            // The selected tab index is used directly as an index into categories, so tabs and
            // list must stay in the same order.
            EventPoster.post("HOME_PARTY_REFRESH", this.fragment.categories.get(this.fragment.slidingTagLayout.getCurrentTab()).liveTypeId);
        }
        this.fragment.refreshData();
        EventPoster.post("refreshChatRankList", "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more only posts the event and does not call the fragment itself.
        if (this.fragment.categories != null) {
            EventPoster.post("HOME_PARTY_LOAD_MORE", this.fragment.categories.get(this.fragment.slidingTagLayout.getCurrentTab()).liveTypeId);
        }
    }
}
