/*
 * A debounced click handler that the conversation settings activity's view binding attaches to a
 * control. ButterKnife's DebouncingOnClickListener drops repeat clicks in quick succession before
 * doClick runs.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationSettingProfileClickListener extends DebouncingOnClickListener {
  final ConversationSettingActivity_ViewBinding binding;
  final ConversationSettingActivity target;

  ConversationSettingProfileClickListener(ConversationSettingActivity_ViewBinding conversationSettingActivity_ViewBinding, ConversationSettingActivity conversationSettingActivity) {
    this.binding = conversationSettingActivity_ViewBinding;
    this.target = conversationSettingActivity;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    // The blacklist and report listeners call the same onClick, so the clicked view is what lets
    // the activity tell the controls apart.
    this.target.onClick(view);
  }
}
