package com.cybetra.yami.ui.user.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** Pull-to-refresh reloads the frames from the first page; load-more asks for the next page. */
class PendantRefreshListener implements OnRefreshLoadMoreListener {
    final UserAvatarManagerActivity activity;

    PendantRefreshListener(UserAvatarManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 0;
        activity.initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.page++;
        activity.initData();
    }
}
