/*
 * Drives paging for CommentDetailsNewActivity from SmartRefreshLayout gestures. It writes the
 * activity's page field, then calls initData so the activity loads that page.
 */
package com.cybetra.yami.ui.community.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CommentDetailsNewRefreshListener implements OnRefreshLoadMoreListener {
  final CommentDetailsNewActivity activity;

  CommentDetailsNewRefreshListener(CommentDetailsNewActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
      // Refresh starts again from page 0, then resets the layout's load state so load-more can
      // fire again.
      this.activity.page = 0;
      this.activity.initData();
      this.activity.mRefreshLayout.resetLoadState();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // Incremented before initData, so page 0 becomes 1 and the following page is requested.
      this.activity.page++;
      this.activity.initData();
  }
}
