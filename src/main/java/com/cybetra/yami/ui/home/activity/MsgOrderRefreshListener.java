/*
 * Fetches the next page of the current user's message orders on load-more, bumping the activity's
 * page counter before the presenter request.
 */
package com.cybetra.yami.ui.home.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.cybetra.yami.common.utils.UserSessionManager;

class MsgOrderRefreshListener implements OnLoadMoreListener {
    final MsgOrderActivity activity;

    MsgOrderRefreshListener(MsgOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The footer is closed after a 1000 ms delay, whatever the outcome of the request.
        activity.mRefreshLayout.finishLoadMore(1000);
        activity.page += 1;
        // Marks the coming result as not the first page. If page was 1 it is now 2, and page 2 is
        // requested for the session's customer id.
        activity.firstPage = false;
        activity.presenter.getMsgOrderList(UserSessionManager.getCustomerId(), activity.page + "");

    }
}
