package com.quatatec.plus.statistic.refreshlistener;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;
import com.quatatec.plus.statistic.refreshapi.PullRefreshLayout;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name: pull-to-refresh and load-more. */
public interface OnRefreshLoadListener extends Qb.e {
    void onRefresh(PullRefreshLayout refreshLayout);

    void onLoadMore(PullRefreshLayout refreshLayout);

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((PullRefreshLayout) refreshLayout);
    }

    @Override
    default void b(Pb.j refreshLayout) {
        onLoadMore((PullRefreshLayout) refreshLayout);
    }
}
