package com.cybetra.yami.ui.community.fragment;

import androidx.annotation.NonNull;

import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.listener.RefreshLoadListener;
import com.quatatec.plus.statistic.refresh.PullRefreshLayout;

/**
 * Routes pull-to-refresh and load-more of the dynamic list to the fragment.
 */
class DynamicListRefreshListener implements RefreshLoadListener {
  final DynamicListFragment fragment;

  DynamicListRefreshListener(DynamicListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullRefreshLayout refreshLayout) {
    fragment.refreshData();
    // 下拉刷新时同时通知刷新首页排行榜
    EventPoster.post("refreshHomeRankList", "");
  }

  @Override
  public void onLoadMore(@NonNull PullRefreshLayout refreshLayout) {
    fragment.loadData(false);
  }
}
