/*
 * Debounced click forwarder for a bound EditSpeechActivity view; the click is handled in
 * onViewClicked, which receives the clicked view as its argument.
 */
package com.cybetra.yami.ui.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSpeechClickListener5 extends DebouncingOnClickListener {
  final EditSpeechActivity_ViewBinding binding;

  final EditSpeechActivity target;

  EditSpeechClickListener5(EditSpeechActivity_ViewBinding binding,EditSpeechActivity target) {
      this.binding = binding;
      this.target = target;
  }

  @Override
  public void doClick(View view) {
      this.target.onViewClicked(view);
  }
}
