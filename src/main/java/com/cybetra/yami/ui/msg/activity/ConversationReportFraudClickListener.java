/*
 * A debounced click handler that the settings fragment's view binding attaches to a report button.
 * ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
 * before doClick runs.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationReportFraudClickListener extends DebouncingOnClickListener {
  final ConversationSettingFragment_ViewBinding binding;
  final ConversationSettingFragment target;

  ConversationReportFraudClickListener(ConversationSettingFragment_ViewBinding conversationSettingFragment_ViewBinding, ConversationSettingFragment conversationSettingFragment) {
    this.binding = conversationSettingFragment_ViewBinding;
    this.target = conversationSettingFragment;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    // Sibling report listeners also call the fragment's single onClick, so the clicked view is
    // passed on for it to pick the action.
    this.target.onClick(view);
  }
}
