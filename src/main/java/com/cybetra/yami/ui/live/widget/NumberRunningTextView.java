package com.cybetra.yami.ui.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up from the value shown to a new one (setContent); a text that is no whole
 * number is shown as it is.
 */
public class NumberRunningTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        long from;
        long to;
        try {
            from = Long.parseLong(getText().toString());
            to = Long.parseLong(content);
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (to <= from) {
            setText(content);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(String.valueOf(
                to - Math.round((to - from) * (1d - a.getAnimatedFraction())))));
        animator.start();
    }

    public void setText(String text) {
        super.setText(text);
    }
}
