package com.cybetra.yami.ui.live.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cybetra.yami.common.utils.DensityUtils;
import com.opensource.svgaplayer.SVGAImageView;

/** The small animations of the gift panels and banners; each is started when returned. */
public class SvgaAnimators {

    /** A banner's gift image pops in (scale 0.5 to 1, 300 ms); started by the caller. */
    public static Animator createAnimator(SVGAImageView view) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f)).setDuration(300);
    }

    /** Moves a combo count ball out to the left or right of the send button (60 dp, 300 ms). */
    public static ObjectAnimator moveCountBallX(Context context, View ball, boolean left) {
        float to = DensityUtils.dp2px(context, 60) * (left ? -1 : 1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ball, "translationX", 0f, to).setDuration(300);
        ball.setVisibility(View.VISIBLE);
        animator.start();
        return animator;
    }

    /** Moves a combo count ball out above (up) or below the send button (60 dp, 300 ms). */
    public static ObjectAnimator moveCountBallY(Context context, View ball, boolean up) {
        float to = DensityUtils.dp2px(context, 60) * (up ? -1 : 1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ball, "translationY", 0f, to).setDuration(300);
        ball.setVisibility(View.VISIBLE);
        animator.start();
        return animator;
    }

    /** The tapped count ball pulses (scale 1, 1.3, 1; 200 ms). */
    public static ObjectAnimator scaleCountBall(RelativeLayout ball) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ball,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f)).setDuration(200);
        animator.start();
        return animator;
    }
}
