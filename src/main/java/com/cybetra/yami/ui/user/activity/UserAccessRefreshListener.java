package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.Qb.d;

class UserAccessRefreshListener implements d {
    final UserAccessListActivity activity;

    UserAccessRefreshListener(UserAccessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        // loadData runs first; the layout call is skipped when the refresh layout field is null.
        activity.loadData();
        if (activity.mSmartRefreshLayout != null) {
            activity.mSmartRefreshLayout.h();
        }
    }
}
