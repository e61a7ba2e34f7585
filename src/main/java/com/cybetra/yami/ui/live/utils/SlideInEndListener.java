/*
 * Makes the held layout VISIBLE when the animation starts rather than when it ends. A hidden
 * layout therefore appears as soon as it begins to slide in.
 */
package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

/** Shows the layout as its slide-in starts. */
final class SlideInEndListener extends AnimatorListenerAdapter {
    final RelativeLayout layout;

    SlideInEndListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.setVisibility(View.VISIBLE);
    }
}
