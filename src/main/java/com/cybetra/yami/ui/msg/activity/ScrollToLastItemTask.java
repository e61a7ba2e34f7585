package com.cybetra.yami.ui.msg.activity;

/**
 * Scrolls the match conversation to its last message; does nothing while it is empty.
 */
class ScrollToLastItemTask implements Runnable {
  final MatchConversationActivity activity;

  ScrollToLastItemTask(MatchConversationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.recyclerView != null && activity.adapter != null && activity.adapter.getData().size() > 0) {
      activity.recyclerView.scrollToPosition(activity.adapter.getData().size() - 1);
    }
  }
}
