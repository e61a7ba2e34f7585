/*
 * Relays the match input component's callbacks to the match conversation activity: visibility
 * changes are ignored, and scroll requests move the message list.
 */
package com.cybetra.yami.ui.msg.activity;

import com.cybetra.yami.ui.msg.plugins.MatchInputComponent;

class MatchInputListener implements MatchInputComponent.InputCallback {
  final MatchConversationActivity activity;

  MatchInputListener(MatchConversationActivity matchConversationActivity) {
    this.activity = matchConversationActivity;
  }

  @Override // com.cybetra.yami.ui.msg.plugins.MatchInputComponent.InputCallback
  public void onInputVisibilityChanged(boolean z) {
  }

  @Override // com.cybetra.yami.ui.msg.plugins.MatchInputComponent.InputCallback
  public void onScrollRequested(boolean z, int i) {
    // A false flag scrolls by 0, so the offset applies only when requested; true with 300
    // smooth-scrolls down by 300 pixels.
    this.activity.recyclerView.smoothScrollBy(0, !z ? 0 : i);
  }
}
