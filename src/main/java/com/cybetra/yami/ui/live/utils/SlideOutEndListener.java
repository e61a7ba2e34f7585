package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

/** Once the layout has slid out, puts it back at scrollX 0 for its next slide-in. */
final class SlideOutEndListener extends AnimatorListenerAdapter {
    final RelativeLayout layout;

    SlideOutEndListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setScrollX(0);
    }
}
