/*
 * A debounced click listener that passes clicks on its view to EditUserInfoActivity.onClick, so
 * quick repeat taps are dropped before reaching the activity.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoHeadOrVoiceCardClickListener extends DebouncingOnClickListener {

  final EditUserInfoActivity_ViewBinding binding;
  final EditUserInfoActivity activity;

  EditUserInfoHeadOrVoiceCardClickListener(
      EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The binding is kept in a field but not used when a click is handled.
    activity.onClick(view);
  }
}
