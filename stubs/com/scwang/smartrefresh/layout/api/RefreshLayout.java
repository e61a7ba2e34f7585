// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, under the minified member names the code calls:
// the refresh layout type that the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** setOnRefreshListener */
    RefreshLayout a(OnRefreshListener listener);

    /** setOnLoadMoreListener */
    RefreshLayout a(OnLoadMoreListener listener);

    /** setOnRefreshLoadMoreListener */
    RefreshLayout a(OnRefreshLoadMoreListener listener);

    /** finishRefresh */
    RefreshLayout h();
}
