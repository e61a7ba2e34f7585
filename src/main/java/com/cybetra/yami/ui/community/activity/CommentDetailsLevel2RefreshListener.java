/*
 * Drives paging for CommentDetailsLevel2Activity from SmartRefreshLayout gestures. Each gesture
 * changes the activity's shared page counter, then asks the activity to load data for that page.
 */
package com.cybetra.yami.ui.community.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CommentDetailsLevel2RefreshListener implements OnRefreshLoadMoreListener {
  final CommentDetailsLevel2Activity activity;

  CommentDetailsLevel2RefreshListener(CommentDetailsLevel2Activity activity) {
      this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
      // The page goes back to 0 before initData runs, so a refresh loads the first page. The load
      // state is reset afterwards, so that load-more works again.
      this.activity.page = 0;
      this.activity.initData();
      this.activity.mRefreshLayout.resetLoadState();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // Incremented before the load, so initData requests the next page. For example, page 2
      // becomes 3.
      this.activity.page++;
      this.activity.initData();
  }
}
