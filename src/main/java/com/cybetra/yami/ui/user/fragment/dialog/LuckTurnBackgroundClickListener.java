package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as LuckTurnCloseClickListener. The fragment's onClick tells the views apart by the passed
 * view.
 */
class LuckTurnBackgroundClickListener extends DebouncingOnClickListener {
  final LuckTurnDialogFragment_ViewBinding binding;
  final LuckTurnDialogFragment fragment;

  LuckTurnBackgroundClickListener(LuckTurnDialogFragment_ViewBinding binding, LuckTurnDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
