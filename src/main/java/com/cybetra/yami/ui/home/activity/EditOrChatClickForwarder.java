/*
 * Forwards each click from the views PersonalHomePageActivity_ViewBinding attaches it to on to the
 * activity's onClick, once the debouncing base class has dropped any click that arrives while an
 * earlier one is being handled.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOrChatClickForwarder extends DebouncingOnClickListener {
  final PersonalHomePageActivity_ViewBinding binding;

  final PersonalHomePageActivity activity;

  EditOrChatClickForwarder(PersonalHomePageActivity_ViewBinding binding, PersonalHomePageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onClick(v);
  }
}
