/*
 * Paging callbacks for the party attention category fragment's pull-to-refresh layout. Both
 * callbacks set the fragment's categoryId counter and isRefresh flag, then call requestData.
 */
package com.cybetra.yami.ui.home.fragment;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * [刷新和加载回调监听]
 */
class AttentionPartyRefreshListener implements OnRefreshLoadMoreListener {
  final AttentionPartyCategoryFragment fragment;

  AttentionPartyRefreshListener(
      AttentionPartyCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // A refresh restarts the counter at 0; after three load-mores, for example, it goes from 3
    // back to 0.
    this.fragment.categoryId = 0;
    this.fragment.isRefresh = true;
    this.fragment.requestData();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    // Each load-more advances the counter by one and clears isRefresh before requestData is
    // called.
    this.fragment.categoryId++;
    this.fragment.isRefresh = false;
    this.fragment.requestData();
  }
}
