package com.quatatec.plus.statistic.anim;

import android.view.animation.Animation;

/** An Animation.AnimationListener whose callbacks do nothing; subclasses override what they need. */
public class AnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
