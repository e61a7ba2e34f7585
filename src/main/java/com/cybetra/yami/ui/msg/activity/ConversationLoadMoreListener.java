/*
 * Forwards the adapter's load-more request, fired when the list reaches its end, to the
 * conversation activity's presenter, which performs the loading.
 */
package com.cybetra.yami.ui.msg.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ConversationLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  final ConversationActivity activity;

  ConversationLoadMoreListener(ConversationActivity conversationActivity) {
    this.activity = conversationActivity;
  }

  @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
  public void onLoadMoreRequested() {
    this.activity.presenter.loadMore();
  }
}
