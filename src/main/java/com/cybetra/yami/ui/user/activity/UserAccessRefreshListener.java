/*
 * Reloads the access list when it is pulled down, then ends the refresh indicator.
 */
package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class UserAccessRefreshListener implements OnRefreshListener {
    final UserAccessListActivity activity;

    UserAccessRefreshListener(UserAccessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadData();
        // finishRefresh runs as soon as loadData returns; the null check covers a layout that is
        // not bound.
        if (activity.mSmartRefreshLayout != null) {
            activity.mSmartRefreshLayout.finishRefresh();
        }
    }
}
