/*
 * Draws a ring that shrinks from full to empty around a centered white number over COUNTDOWN_MS.
 * startCountdown cancels any running timer, tells the listener to start its count animation, then
 * runs a CountDownTimer that ticks every 100 ms. Each tick stores the share of time left in
 * fraction, shows the whole seconds left and redraws. onDraw turns fraction into the arc's sweep.
 * On finish the ring empties and the listener gets the text shown at that moment. Detaching from
 * the window cancels the timer.
 */
package com.cybetra.yami.ui.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The combo-send button of the gift panels: a ring that runs down for 3 seconds while the seconds
 * left show in the middle. Each startCountdown restarts it and plays the listener's count
 * animation; when it runs out the listener hears the finish.
 */
public class CircleNumberProgress extends AppCompatTextView {
    public static final long COUNTDOWN_MS = 3000;

    public interface OnProgressListener {
        void onCountdownFinish(String countTime);

        void startCountAnimation();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private OnProgressListener listener;
    private CountDownTimer timer;
    /**
     * Share of COUNTDOWN_MS still left, going from 1 toward 0; onDraw multiplies it by 360 for the
     * arc.
     */
    private float fraction;

    public CircleNumberProgress(Context context) {
        this(context, null);
    }

    public CircleNumberProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6);
        ringPaint.setColor(Color.parseColor("#F6E280"));
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        // Cancels the old timer first, so two timers never write fraction and the text at the same
        // time.
        stopCountdown();
        if (listener != null) {
            listener.startCountAnimation();
        }
        timer = new CountDownTimer(COUNTDOWN_MS, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                fraction = millisUntilFinished / (float) COUNTDOWN_MS;
                // Rounds the seconds up: for 2001 ms, (2001 + 999) / 1000 = 3, so "3" shows; 1 ms
                // still shows "1".
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
                invalidate();
            }

            @Override
            public void onFinish() {
                // The timer has finished, so the field is cleared; a later stopCountdown then has
                // nothing to cancel.
                timer = null;
                fraction = 0;
                invalidate();
                if (listener != null) {
                    // Reports whatever text the last tick left on the view.
                    listener.onCountdownFinish(getText().toString());
                }
            }
        }.start();
    }

    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the oval in by the stroke width on every side, so the 6 px stroke stays inside the
        // view's bounds.
        float inset = ringPaint.getStrokeWidth();
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A start angle of -90 puts the arc's start at the top. With fraction 0.5 the sweep is 180
        // degrees, which draws half the ring.
        canvas.drawArc(ring, -90, 360 * fraction, false, ringPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }
}
