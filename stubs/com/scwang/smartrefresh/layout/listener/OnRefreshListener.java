// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener: pull-to-refresh of the layout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
