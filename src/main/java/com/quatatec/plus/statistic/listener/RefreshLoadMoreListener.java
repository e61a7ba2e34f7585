package com.quatatec.plus.statistic.listener;

import com.quatatec.plus.statistic.Qb;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name. */
public interface RefreshLoadMoreListener extends Qb.e {
    default void onRefresh(RefreshLayout refreshLayout) {
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    default void a(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    default void b(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
