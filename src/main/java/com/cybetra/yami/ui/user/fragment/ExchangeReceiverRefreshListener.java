/*
 * Connects an ExchangeReceiverListFragment's pull-to-refresh layout to that fragment: pulling down
 * runs its refreshData, and pulling up asks its presenter for more receivers of the fragment's
 * current type.
 */
package com.cybetra.yami.ui.user.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class ExchangeReceiverRefreshListener implements OnRefreshLoadMoreListener {

    final ExchangeReceiverListFragment fragment;

    ExchangeReceiverRefreshListener(ExchangeReceiverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.refreshData();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The int type becomes a string by concatenation. finishLoadMore is called as soon as the
        // request call returns, without waiting for any result.
        fragment.mPresenter.loadReceiverList(fragment.type + "", false);
        fragment.mRefreshLayout.finishLoadMore();
    }

}
