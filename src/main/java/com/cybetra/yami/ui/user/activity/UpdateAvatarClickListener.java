/*
 * A debounced click listener that passes clicks to UpdateAvatarActivity.onViewClicked, so quick
 * repeat taps are dropped.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateAvatarClickListener extends DebouncingOnClickListener {

  final UpdateAvatarActivity_ViewBinding binding;
  final UpdateAvatarActivity activity;

  UpdateAvatarClickListener(
      UpdateAvatarActivity_ViewBinding binding, UpdateAvatarActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The binding is stored in a field but not used when a click is handled.
    activity.onViewClicked(view);
  }
}
