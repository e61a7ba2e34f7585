/*
 * Hands clicks from views wired by PersonalHomePageActivity_ViewBinding to the activity's onClick,
 * with the debouncing base class discarding any click made while an earlier one is still in
 * progress.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareOrPublishClickForwarder extends DebouncingOnClickListener {
  final PersonalHomePageActivity_ViewBinding binding;

  final PersonalHomePageActivity activity;

  ShareOrPublishClickForwarder(PersonalHomePageActivity_ViewBinding binding, PersonalHomePageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }
}
