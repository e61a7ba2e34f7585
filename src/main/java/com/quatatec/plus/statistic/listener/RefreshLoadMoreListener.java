package com.quatatec.plus.statistic.listener;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;
import com.quatatec.plus.statistic.api.RefreshableLayout;
import com.quatatec.plus.statistic.refresh.RefreshContainer;

/**
 * SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name. Its implementors name the layout
 * by two of its names, so each pair is a default method and the layout's calls go to both.
 */
public interface RefreshLoadMoreListener extends Qb.e {
    default void onRefresh(RefreshContainer refreshLayout) {
    }

    default void onLoadMore(RefreshContainer refreshLayout) {
    }

    default void onRefresh(RefreshableLayout refreshLayout) {
    }

    default void onLoadMore(RefreshableLayout refreshLayout) {
    }

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
        onRefresh((RefreshableLayout) refreshLayout);
    }

    @Override
    default void b(Pb.j refreshLayout) {
        onLoadMore((RefreshContainer) refreshLayout);
        onLoadMore((RefreshableLayout) refreshLayout);
    }
}
