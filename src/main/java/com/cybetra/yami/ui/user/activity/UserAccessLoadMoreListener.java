package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatatec.plus.statistic.Qb.e;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

class UserAccessLoadMoreListener implements e {
    final UserAccessListActivity activity;

    UserAccessLoadMoreListener(UserAccessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // page advances before the request; when no customer center is cached, no request is sent
        // but the counter still moves.
        activity.page++;
        CustomerCenterBean centerBean = UserSessionManager.getCustomerCenter();
        if (centerBean!=null){
            activity.presenter.getAccessList(centerBean.customerId, activity.page, activity.pageSize, System.currentTimeMillis());
        }
        activity.mSmartRefreshLayout.a(300);
    }

    /**
     * Refresh callback left empty; this listener handles only load-more.
     */
    @Override
    public void a(RefreshLayout refreshLayout) {

    }
}
