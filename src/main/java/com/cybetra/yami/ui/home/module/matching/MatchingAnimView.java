package com.cybetra.yami.ui.home.module.matching;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar shown while matching: a dot circles the centre and the avatars of candidates of the wanted
 * gender are shown in turn. getDotAngle tells where the dot stopped, so the failure view can go on
 * from there.
 */
public class MatchingAnimView extends FrameLayout {
    private final ImageView headView;
    private final TextView genderView;
    private final List<String> heads = new ArrayList<>();
    private ValueAnimator animator;
    private float dotAngle;
    private int headIndex;

    public MatchingAnimView(Context context) {
        this(context, null);
    }

    public MatchingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headView = new ImageView(context);
        addView(headView, new LayoutParams(160, 160, Gravity.CENTER));
        genderView = new TextView(context);
        addView(genderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setGender(MatchingRandomUserHeadModel.Gender gender) {
        genderView.setText(gender == MatchingRandomUserHeadModel.Gender.Boy ? "正在寻找小哥哥" : "正在寻找小姐姐");
    }

    public void setUserHead(List<String> avatars) {
        heads.clear();
        heads.addAll(avatars);
        headIndex = 0;
        showNextHead();
    }

    private void showNextHead() {
        if (!heads.isEmpty()) {
            Glide.with(headView).load(heads.get(headIndex++ % heads.size())).into(headView);
        }
    }

    /** One turn of the dot every two seconds, a new avatar on each turn, for at most 60 seconds. */
    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(29);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> dotAngle = (float) animation.getAnimatedValue());
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                showNextHead();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public float getDotAngle() {
        return dotAngle;
    }

    public void release() {
        stop();
        heads.clear();
    }
}
