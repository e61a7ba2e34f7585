/*
 * Clears the fragment's showScheduled flag when the animation is cancelled and when it ends.
 * Android calls onAnimationEnd after a cancel as well, so the flag is reset either way.
 */
package com.cybetra.yami.ui.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HomeMainAnimatorListener extends AnimatorListenerAdapter {
    final HomeMainFragment fragment;

    HomeMainAnimatorListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        fragment.showScheduled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.showScheduled = false;
    }
}
