package com.cybetra.yami.ui.home.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.Qb.b;
import com.cybetra.yami.common.utils.UserSessionManager;

class MsgOrderRefreshListener implements b {
    final MsgOrderActivity activity;

    MsgOrderRefreshListener(MsgOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull RefreshLayout refreshlayout) {
        activity.mRefreshLayout.a(1000);
        // Same paging step as the category list: page is advanced and firstPage cleared before the
        // request.
        activity.page += 1;
        activity.firstPage = false;
        // The request is scoped to the logged-in customer's id.
        activity.presenter.getMsgOrderList(UserSessionManager.getCustomerId(), activity.page + "");

    }
}
