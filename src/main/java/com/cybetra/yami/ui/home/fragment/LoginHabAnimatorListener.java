/*
 * Hides the login prompt image when its animation finishes normally, and clears the fragment's
 * hidden flag whether the animation ends or is cancelled.
 */
package com.cybetra.yami.ui.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LoginHabAnimatorListener extends AnimatorListenerAdapter {
    final HomeMainFragment fragment;

    LoginHabAnimatorListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Android calls onAnimationEnd even after a cancel. This flag keeps a cancelled run from
     * hiding the image.
     */
    private boolean cancelled = false;

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
        fragment.hidden = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!cancelled) {
            fragment.mLoginHabIv.setVisibility(View.GONE);
        }
        // Reset on both paths, so hidden never stays true after the animator stops.
        fragment.hidden = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
