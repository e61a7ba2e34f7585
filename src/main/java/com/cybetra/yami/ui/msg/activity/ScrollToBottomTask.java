/*
 * Scrolls the conversation list to its last message. It does nothing if the list view is gone or
 * the adapter's data is null or empty.
 */
package com.cybetra.yami.ui.msg.activity;

class ScrollToBottomTask implements Runnable {
  final ConversationActivity activity;

  ScrollToBottomTask(ConversationActivity conversationActivity) {
    this.activity = conversationActivity;
  }

  @Override // java.lang.Runnable
  public void run() {
    if (this.activity.recyclerView == null) {
      return;
    }
    if (this.activity.messageAdapter.getData() == null) {
      return;
    }
    if (this.activity.messageAdapter.getData().size() == 0) {
      return;
    }
    // Jumps without animation; with 12 messages it scrolls to position 11.
    this.activity.recyclerView.scrollToPosition(this.activity.messageAdapter.getData().size() - 1);
  }
}
