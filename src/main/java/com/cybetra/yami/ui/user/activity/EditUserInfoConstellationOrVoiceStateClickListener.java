/*
 * Passes each click that ButterKnife's debouncing lets through to EditUserInfoActivity.onClick,
 * handing over the tapped view unchanged so the activity decides which action follows.
 */
package com.cybetra.yami.ui.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserInfoConstellationOrVoiceStateClickListener extends DebouncingOnClickListener {

  final EditUserInfoActivity_ViewBinding binding;
  final EditUserInfoActivity activity;

  EditUserInfoConstellationOrVoiceStateClickListener(
      EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
