/*
 * Posted after the spin animation ends. It builds a LuckyResultDialogFragment from the spin's bean
 * and position and shows it in the wheel fragment's child fragment manager.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

class LuckyResultShowTask implements Runnable {
  final LuckTurnAnimationEndListener holder;

  LuckyResultShowTask(LuckTurnAnimationEndListener holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    LuckyResultDialogFragment dialog = LuckyResultDialogFragment.newInstance(this.holder.spin.bean, this.holder.spin.position);
    dialog.show(this.holder.spin.fragment.getChildFragmentManager(), "");
  }
}
