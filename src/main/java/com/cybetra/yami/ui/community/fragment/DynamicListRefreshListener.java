/*
 * Links the refresh layout's two gestures to DynamicListFragment: a pull-down calls refreshData
 * and posts the refreshHomeRankList event, and a load-more calls loadData with false.
 */
package com.cybetra.yami.ui.community.fragment;

import androidx.annotation.NonNull;

import com.quatatec.plus.statistic.util.EventPoster;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class DynamicListRefreshListener implements OnRefreshLoadMoreListener {
  final DynamicListFragment fragment;

  DynamicListRefreshListener(DynamicListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // The list reload is started before the event is posted.
    fragment.refreshData();
    // 下拉刷新时同时通知刷新首页排行榜
    EventPoster.post("refreshHomeRankList", "");
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    fragment.loadData(false);
  }
}
