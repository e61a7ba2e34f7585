/*
 * Debouncing Butter Knife listener for the prompt arrow that hands each accepted tap to the
 * activity's onViewClicked.
 */
package com.cybetra.yami.ui.msg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click handler of the prompt arrow: forwards to onViewClicked.
 */
class MatchImageUpClickListener extends DebouncingOnClickListener {
  final MatchConversationActivity_ViewBinding binding;
  final MatchConversationActivity target;

  MatchImageUpClickListener(MatchConversationActivity_ViewBinding binding, MatchConversationActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    // The tapped view itself is passed, so the one shared handler can tell which bound view fired.
    this.target.onViewClicked(view);
  }
}
