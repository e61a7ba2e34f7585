/*
 * On pull-to-refresh, resets the fragment's paging and empty-list flags to their first-load state,
 * then asks it to load again.
 */
package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class HomeAttentionRefreshListener implements OnRefreshListener {
    final HomeAttentionFragment fragment;

    HomeAttentionRefreshListener(final HomeAttentionFragment homeAttentionFragment) {
        fragment = homeAttentionFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The resets come before loadData so it sees the cleared paging state, not the previous
        // page.
        fragment.pageIndex = 0;
        fragment.firstLoad = true;
        fragment.liveCollectEmpty = false;
        fragment.chatCollectEmpty = false;
        fragment.loadData();
    }
}
