/*
 * Runs when the lucky-turn panel finishes spinning. It waits one second on the fragment's shared
 * handler, then posts LuckyResultShowTask to show the award result.
 */
package com.cybetra.yami.ui.user.fragment.dialog;

import com.cybetra.yami.ui.user.view.luckyturn.LuckyMonkeyPanelView;

class LuckTurnAnimationEndListener implements LuckyMonkeyPanelView.AnimationEndListener {
  final LuckTurnAwardRunnable spin;

  LuckTurnAnimationEndListener(LuckTurnAwardRunnable spin) {
    this.spin = spin;
  }

  @Override
  public void onAnimationEnd() {
    LuckTurnDialogFragment.handler.postDelayed(new LuckyResultShowTask(this), 1000L);
  }
}
