package com.cybetra.yami.ui.live.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The tapped count ball is back to its size: the text colour of its count goes back to white. */
class ComboBallAnimatorListener extends AnimatorListenerAdapter {
    final ChatRoomGiftComboClickListener listener;

    ComboBallAnimatorListener(ChatRoomGiftComboClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.view.setTextColor(0xFFFFFFFF);
    }
}
