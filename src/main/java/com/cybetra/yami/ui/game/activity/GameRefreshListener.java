/*
 * Handles pull-to-refresh and load-more on the game room list by changing the activity's paging
 * fields and asking it to load again.
 */
package com.cybetra.yami.ui.game.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class GameRefreshListener implements OnRefreshLoadMoreListener {

    final GameMainActivity activity;

    GameRefreshListener(GameMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.lastSeqId = 0;
        activity.initData();
        // The load-more indicator is ended right after the request is issued, not when the data
        // arrives.
        activity.mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // lastSeqId is kept, so the next request continues from the last room received.
        activity.page++;
        activity.initData();
        activity.mRefreshLayout.finishLoadMore();
    }
}
