package com.quatatec.plus.statistic.callback;

import com.quatatec.plus.statistic.Pb;
import com.quatatec.plus.statistic.Qb;
import com.quatatec.plus.statistic.widget.RefreshContainer;

/** SmartRefreshLayout's OnRefreshListener under a renamed name: pull-to-refresh of the layout. */
public interface RefreshListener extends Qb.d {
    void onRefresh(RefreshContainer refreshLayout);

    @Override
    default void a(Pb.j refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
    }
}
