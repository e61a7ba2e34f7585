/*
 * Chains the second half of a card flip: when the first rotation ends, it hides the outgoing view,
 * shows the incoming one and starts the next animator with the same duration.
 */
package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

final class FlipAnimatorListener implements Animator.AnimatorListener {
    final View hideView;
    final View showView;
    final ObjectAnimator nextAnimator;
    final long duration;

    FlipAnimatorListener(View hideView, View showView, ObjectAnimator nextAnimator, long duration) {
        this.hideView = hideView;
        this.showView = showView;
        this.nextAnimator = nextAnimator;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not shift
        // mid-flip.
        hideView.setVisibility(View.INVISIBLE);
        showView.setVisibility(View.VISIBLE);
        nextAnimator.setDuration(duration).start();
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
    }
}
