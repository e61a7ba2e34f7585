package com.cybetra.yami.ui.live.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** While the count balls fly out the combo counts as animating; a tap then resets nothing. */
class CountAnimatorListener extends AnimatorListenerAdapter {
    final ChatRoomGiftProgressListener listener;

    CountAnimatorListener(ChatRoomGiftProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.fragment.comboAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.fragment.comboAnimating = false;
    }
}
