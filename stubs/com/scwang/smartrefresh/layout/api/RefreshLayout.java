// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, under the minified member names the code calls:
// the refresh layout type that the refresh and load-more listeners ({@link Qb}) receive.
package com.scwang.smartrefresh.layout.api;

import com.quatatec.plus.statistic.Qb;

public interface RefreshLayout {
    /** setOnRefreshListener */
    RefreshLayout a(Qb.d listener);

    /** setOnLoadMoreListener */
    RefreshLayout a(Qb.b listener);

    /** setOnRefreshLoadMoreListener */
    RefreshLayout a(Qb.e listener);

    /** finishRefresh */
    RefreshLayout h();
}
