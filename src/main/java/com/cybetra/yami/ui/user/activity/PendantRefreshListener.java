package com.cybetra.yami.ui.user.activity;

import com.quatatec.plus.statistic.refreshapi.PullRefreshLayout;
import com.quatatec.plus.statistic.refreshlistener.OnRefreshLoadListener;

/** Pull-to-refresh reloads the frames from the first page; load-more asks for the next page. */
class PendantRefreshListener implements OnRefreshLoadListener {
    final UserAvatarManagerActivity activity;

    PendantRefreshListener(UserAvatarManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshLayout refreshLayout) {
        activity.page = 0;
        activity.initData();
    }

    @Override
    public void onLoadMore(PullRefreshLayout refreshLayout) {
        activity.page++;
        activity.initData();
    }
}
