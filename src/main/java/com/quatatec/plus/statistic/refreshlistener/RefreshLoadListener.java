package com.quatatec.plus.statistic.refreshlistener;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;
import com.quatatec.plus.statistic.refreshlayout.RefreshPanel;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under a renamed name: pull-to-refresh and load-more. */
public interface RefreshLoadListener extends Qb.e {
    void onRefresh(RefreshPanel refreshLayout);

    void onLoadMore(RefreshPanel refreshLayout);

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshPanel) refreshLayout);
    }

    @Override
    default void b(Pb.j refreshLayout) {
        onLoadMore((RefreshPanel) refreshLayout);
    }
}
