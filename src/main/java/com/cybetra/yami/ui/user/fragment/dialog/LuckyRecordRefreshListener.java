/*
 * Drives paging for the lucky-draw records list. Both callbacks set the fragment's isLoadMore flag
 * and page counter, then ask its presenter to load that page.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class LuckyRecordRefreshListener implements OnRefreshLoadMoreListener {
  final LuckyRecordDialogFragment fragment;

  LuckyRecordRefreshListener(LuckyRecordDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    this.fragment.isLoadMore = false;
    this.fragment.page = 0;
    this.fragment.presenter.loadRecords(this.fragment.page);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    this.fragment.isLoadMore = true;
    // Pages count up from the 0 set by a refresh, so two load-mores after a refresh request page 1
    // and then page 2.
    ++this.fragment.page;
    this.fragment.presenter.loadRecords(this.fragment.page);
  }
}
