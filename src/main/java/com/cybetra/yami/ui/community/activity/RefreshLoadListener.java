package com.cybetra.yami.ui.community.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull down loads the dynamic and its first comments again; load-more the next page of comments.
 */
class RefreshLoadListener implements OnRefreshLoadMoreListener {
    final DynamicDetailsNewActivity activity;

    RefreshLoadListener(DynamicDetailsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageIndex = 0;
        activity.initData();
        activity.mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageIndex++;
        activity.initData();
    }
}
