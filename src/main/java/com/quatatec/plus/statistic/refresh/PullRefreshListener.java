package com.quatatec.plus.statistic.refresh;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;

/** SmartRefreshLayout's OnRefreshListener under a renamed name: pull-to-refresh of the layout. */
public interface PullRefreshListener extends Qb.d {
    void onRefresh(RefreshContainer refreshLayout);

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
    }
}
