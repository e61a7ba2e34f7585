/*
 * Debounced listener for the lucky-turn records view. doClick passes the view to the fragment's
 * common onClick handler, which branches on the clicked view.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckTurnRecordsClickListener extends DebouncingOnClickListener {
  final LuckTurnDialogFragment_ViewBinding binding;
  final LuckTurnDialogFragment fragment;

  LuckTurnRecordsClickListener(LuckTurnDialogFragment_ViewBinding binding, LuckTurnDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
