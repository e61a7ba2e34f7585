/*
 * Relays clicks from views bound by PersonalHomePageActivity_ViewBinding to the activity's
 * onClick. The debouncing base class drops a click that arrives before the previous one has
 * finished.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportOrOrderClickForwarder extends DebouncingOnClickListener {
  final PersonalHomePageActivity_ViewBinding binding;

  final PersonalHomePageActivity activity;

  ReportOrOrderClickForwarder(PersonalHomePageActivity_ViewBinding binding, PersonalHomePageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }
}
