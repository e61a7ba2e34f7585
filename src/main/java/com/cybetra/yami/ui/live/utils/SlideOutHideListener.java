package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

/** Hides the layout once it has slid out, and puts it back at scrollX 0. */
final class SlideOutHideListener extends AnimatorListenerAdapter {
    final RelativeLayout layout;

    SlideOutHideListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.GONE);
        layout.setScrollX(0);
    }
}
