/*
 * Receives the loaded animation and, while the activity's animationView is set, gives it the
 * composition and starts playback.
 */
package com.cybetra.yami.ui.msg.activity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Plays the "connected" animation once it is loaded.
 */
class LottieResultListener implements LottieListener<LottieComposition> {
  final MatchConversationActivity activity;

  LottieResultListener(MatchConversationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(LottieComposition composition) {
    // A load that finishes with no view to show it does nothing.
    if (activity.animationView != null) {
      activity.animationView.setComposition(composition);
      activity.animationView.playAnimation();
    }
  }
}
