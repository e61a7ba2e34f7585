package com.quatatec.plus.statistic.refresh;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name: pull-to-refresh and load-more. */
public interface RefreshEventListener extends Qb.e {
    void onRefresh(RefreshContainer refreshLayout);

    void onLoadMore(RefreshContainer refreshLayout);

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
    }

    @Override
    default void b(Pb.j refreshLayout) {
        onLoadMore((RefreshContainer) refreshLayout);
    }
}
