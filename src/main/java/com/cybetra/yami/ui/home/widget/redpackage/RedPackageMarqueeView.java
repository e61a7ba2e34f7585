package com.cybetra.yami.ui.home.widget.redpackage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red-packet notice that scrolls once from the right screen edge until it has fully left on the
 * left. The width is read after layout by RedPackageLayoutListener.
 */
public class RedPackageMarqueeView extends AppCompatTextView {
    int viewWidth;

    public RedPackageMarqueeView(Context context) {
        super(context);
    }

    public RedPackageMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(CharSequence text) {
        setText(text);
        setVisibility(VISIBLE);
        getViewTreeObserver().addOnGlobalLayoutListener(new RedPackageLayoutListener(this));
    }

    public void startAnimation() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, -viewWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        animator.start();
    }
}
