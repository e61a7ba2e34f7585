/*
 * Listener for the lucky-turn recharge view. After debouncing it forwards the view to the
 * fragment's onClick, so the recharge behaviour lives in that shared method.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LuckTurnRechargeClickListener extends DebouncingOnClickListener {
  final LuckTurnDialogFragment_ViewBinding binding;
  final LuckTurnDialogFragment fragment;

  LuckTurnRechargeClickListener(LuckTurnDialogFragment_ViewBinding binding, LuckTurnDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
