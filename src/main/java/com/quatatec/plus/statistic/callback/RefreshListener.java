package com.quatatec.plus.statistic.callback;

import com.quatatec.plus.statistic.Qb;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** SmartRefreshLayout's OnRefreshListener under a renamed name: pull-to-refresh of the layout. */
public interface RefreshListener extends Qb.d {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void a(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
