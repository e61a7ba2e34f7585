package com.quatatec.plus.statistic.refreshlistener;

import com.quatatec.plus.statistic.Qb;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name: pull-to-refresh and load-more. */
public interface OnRefreshLoadListener extends Qb.e {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void a(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    @Override
    default void b(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
