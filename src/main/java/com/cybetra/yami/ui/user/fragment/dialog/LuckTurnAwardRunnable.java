/*
 * Spins the lucky-turn panel to the first bonus location of a draw result and registers the
 * listener that later shows the result dialog, but only while the fragment's dialog is still
 * showing.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import com.cybetra.yami.ui.user.bean.DrawAwardBean;

class LuckTurnAwardRunnable implements Runnable {
  final DrawAwardBean bean;
  final LuckTurnDialogFragment fragment;
  final int position;

  LuckTurnAwardRunnable(LuckTurnDialogFragment fragment, DrawAwardBean bean, int position) {
    this.fragment = fragment;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void run() {
    if (this.fragment.getDialog() != null && this.fragment.getDialog().isShowing()) {
      // The bean's location is reduced by 1 before spinTo, so a location of 3 becomes spinTo(2).
      this.fragment.mLuckyTurn.spinTo(this.bean.getBonuz().get(0).getLocation() - 1);
      this.fragment.mLuckyTurn.setGameListener(new LuckTurnAnimationEndListener(this));
    }

  }
}
