/*
 * Fetches the next page of the access list when the list is pulled up, then ends the load-more
 * animation. The pull-down callback here does nothing.
 */
package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.CustomerCenterBean;

class UserAccessLoadMoreListener implements OnRefreshLoadMoreListener {
    final UserAccessListActivity activity;

    UserAccessLoadMoreListener(UserAccessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request. It also advances when no customer center is
        // cached, and then no request is sent. For example, page 1 becomes 2 and page 2 is
        // requested.
        activity.page++;
        CustomerCenterBean centerBean = UserSessionManager.getCustomerCenter();
        if (centerBean!=null){
            activity.presenter.getAccessList(centerBean.customerId, activity.page, activity.pageSize, System.currentTimeMillis());
        }
        // Ends the footer animation after 300 ms, whatever the request does.
        activity.mSmartRefreshLayout.finishLoadMore(300);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
