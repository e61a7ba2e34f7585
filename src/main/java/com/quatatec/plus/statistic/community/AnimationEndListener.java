/*
 * Adapts an Android animation listener to a single callback: only the end of the animation is
 * forwarded, while start and repeat are ignored.
 */
package com.quatatec.plus.statistic.community;

import android.view.animation.Animation;

import com.cybetra.yami.ui.user.utils.CommonCallbacks;

class AnimationEndListener implements Animation.AnimationListener {
    final PhotoPresenter presenter;
    final CommonCallbacks.AnimationCallback callback;

    AnimationEndListener(PhotoPresenter presenter, CommonCallbacks.AnimationCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // PhotoPresenter.createFadeAnimation passes the caller's callback on unchecked, so null is
        // allowed here, and the end of the animation then passes silently.
        if (callback != null) {
            callback.callback();
        }
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
