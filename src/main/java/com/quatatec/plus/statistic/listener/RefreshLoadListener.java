package com.quatatec.plus.statistic.listener;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.refresh.OnRefreshListener;
import com.quatatec.plus.statistic.refresh.PullRefreshLayout;
import com.quatatec.plus.statistic.refresh.RefreshContainer;

/**
 * SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name. Its implementors name the layout
 * by three of its names, so each pair is a default method and the layout's calls go to all three.
 */
public interface RefreshLoadListener extends com.quatatec.plus.statistic.refresh.RefreshLoadListener, OnRefreshListener {
    default void onRefresh(RefreshContainer refreshLayout) {
    }

    default void onLoadMore(RefreshContainer refreshLayout) {
    }

    default void onRefresh(PullRefreshLayout refreshLayout) {
    }

    default void onLoadMore(PullRefreshLayout refreshLayout) {
    }

    default void onRefresh(com.quatatec.plus.statistic.api.RefreshContainer refreshLayout) {
    }

    default void onLoadMore(com.quatatec.plus.statistic.api.RefreshContainer refreshLayout) {
    }

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
        onRefresh((PullRefreshLayout) refreshLayout);
        onRefresh((com.quatatec.plus.statistic.api.RefreshContainer) refreshLayout);
    }

    @Override
    default void b(Pb.j refreshLayout) {
        onLoadMore((RefreshContainer) refreshLayout);
        onLoadMore((PullRefreshLayout) refreshLayout);
        onLoadMore((com.quatatec.plus.statistic.api.RefreshContainer) refreshLayout);
    }
}
