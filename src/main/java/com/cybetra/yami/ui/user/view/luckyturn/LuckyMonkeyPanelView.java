package com.cybetra.yami.ui.user.view.luckyturn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The lucky wheel of the first-recharge lottery: eight prize cells around a 3x3 grid; spinTo runs
 * the highlight round the cells (three rounds, slowing down) and stops on the given cell, then
 * tells the listener.
 */
public class LuckyMonkeyPanelView extends View {

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /** Grid column and row of each cell, clockwise from the top left. */
    private static final int[][] CELLS = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};
    private static final int ROUNDS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int highlighted = -1;
    private AnimationEndListener listener;

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    /** Spins to cell slot (0 to 7). */
    public void spinTo(int slot) {
        ValueAnimator animator = ValueAnimator.ofInt(0, ROUNDS * CELLS.length + Math.floorMod(slot, CELLS.length));
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            highlighted = (int) a.getAnimatedValue() % CELLS.length;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float gap = cell * 0.06f;
        for (int i = 0; i < CELLS.length; i++) {
            paint.setColor(i == highlighted ? Color.parseColor("#FFD514") : Color.parseColor("#FFF4E0"));
            float left = CELLS[i][0] * cell + gap;
            float top = CELLS[i][1] * cell + gap;
            canvas.drawRect(left, top, left + cell - 2 * gap, top + cell - 2 * gap, paint);
        }
    }
}
