/*
 * Listens to the panel's animation and hides the gift hint window while it runs. The hint is
 * hidden when the animation starts. When it ends, the fragment's onPanelAnimationEnd runs before
 * the hint is shown again.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.animation.Animation;

class GiftPluginAnimationListener implements Animation.AnimationListener {
  final GiftPluginFragment fragment;

  GiftPluginAnimationListener(GiftPluginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animation arg0) {
    // 动画开始
    if (fragment.mGiftHintWindowView != null) {
      fragment.mGiftHintWindowView.setPluginShow(false);
    }
  }

  @Override
  public void onAnimationEnd(Animation arg0) {
    // 动画结束
    fragment.onPanelAnimationEnd();
    if (fragment.mGiftHintWindowView != null) {
      fragment.mGiftHintWindowView.setPluginShow(true);
    }
  }

  @Override
  public void onAnimationRepeat(Animation arg0) {}
}
