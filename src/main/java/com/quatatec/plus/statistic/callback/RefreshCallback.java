package com.quatatec.plus.statistic.callback;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;
import com.quatatec.plus.statistic.refresh.RefreshTarget;

/** SmartRefreshLayout's OnRefreshListener under a renamed name: pull-to-refresh of the layout. */
public interface RefreshCallback extends Qb.d {
    void onRefresh(RefreshTarget refreshLayout);

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshTarget) refreshLayout);
    }
}
