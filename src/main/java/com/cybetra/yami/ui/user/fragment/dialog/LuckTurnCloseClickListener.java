/*
 * Debounced listener for the lucky-turn close view. It sends the clicked view to the fragment's
 * single onClick method, which tells the lucky-turn views apart by the view it receives.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckTurnCloseClickListener extends DebouncingOnClickListener {
  final LuckTurnDialogFragment_ViewBinding binding;
  final LuckTurnDialogFragment fragment;

  LuckTurnCloseClickListener(LuckTurnDialogFragment_ViewBinding binding, LuckTurnDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
