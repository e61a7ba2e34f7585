/*
 * Draws expanding, fading circles centred in the view. addWave queues a timestamped Wave,
 * throttled by speed. onDraw works out each wave's radius, colour and alpha from its elapsed time,
 * removes waves older than duration, and reschedules itself every 10 ms while any wave remains.
 * Radii run from initialRadius to maxRadius, which follows the view size unless setMaxRadius fixed
 * it. start and stop only toggle running and kick drawRunnable; reset also clears the waves and
 * tells the listener that running turned false.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.quatatec.plus.statistic.wave.WaveViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeadWaveView extends View {
    private float initialRadius;
    private float maxRadius;
    private boolean maxRadiusFixed;
    private boolean colorFixed;
    private int fixedColor;
    /**
     * Fraction of the view's smaller side used as the maximum diameter while maxRadius is not
     * fixed.
     */
    private float maxRadiusRate = 0.85f;
    Runnable drawRunnable = new HeadWaveRunnable(this);
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    private Paint paint = new Paint(1);
    private long duration = 1800;
    private List<Wave> waves = new ArrayList();
    private Interpolator interpolator = new LinearInterpolator();
    private long lastWaveTime;
    boolean running;
    long startTime;
    WaveViewListener waveListener;
    /**
     * Minimum gap in milliseconds between two waves that addWave accepts.
     */
    int speed = 800;

    private class Wave {
        private long startTime;

        Wave() {
            this.startTime = System.currentTimeMillis();
        }

        /**
         * With the linear default, initialRadius 10, maxRadius 85, duration 1800 and 900 ms
         * elapsed gives 10 + 0.5 × 75 = 47.5. Elapsed time is not clamped; onDraw stops drawing a
         * wave once duration has passed.
         */
        float currentRadius() {
            float percent = ((float) (System.currentTimeMillis() - this.startTime)) * 1.0f;
            return HeadWaveView.this.initialRadius + (HeadWaveView.this.interpolator.getInterpolation(percent / ((float) HeadWaveView.this.duration)) * (HeadWaveView.this.maxRadius - HeadWaveView.this.initialRadius));
        }

        /**
         * Alpha falls from 255 to 0 as the radius grows: at radius 47.5 in the example above the
         * fraction is 0.5, giving 255 − 127.5, truncated to 127.
         */
        int currentAlpha() {
            return (int) (255.0f - (HeadWaveView.this.interpolator.getInterpolation((currentRadius() - HeadWaveView.this.initialRadius) / (HeadWaveView.this.maxRadius - HeadWaveView.this.initialRadius)) * 255.0f));
        }
    }

    public HeadWaveView(Context context) {
        super(context);
    }

    public HeadWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Wave> iterator = this.waves.iterator();
        while (iterator.hasNext()) {
            Wave wave = iterator.next();
            float radius = wave.currentRadius();
            if (System.currentTimeMillis() - wave.startTime < this.duration) {
                float offset = radius - this.initialRadius;
                // A zero offset is replaced by 1 before dividing, so a wave's first frame starts
                // just above zero instead of exactly at it.
                float percent = (offset == 0.0f ? 1.0f : offset) / (this.maxRadius - this.initialRadius);
                int evaluate = (Integer) new ArgbEvaluator().evaluate(percent, 5236366, 1882255);
                // Once setColor has been called, the fixed colour wins; otherwise the blended
                // colour's red, green and blue bytes are unpacked and rebuilt as an opaque colour.
                int color = this.colorFixed ? this.fixedColor : Color.rgb((16711680 & evaluate) >> 16, (65280 & evaluate) >> 8, evaluate & 255);
                this.paint.setColor(color);
                // Alpha is applied only after a wave passes a tenth of its travel; before that the
                // paint keeps whatever alpha it was last given.
                if (((double) percent) > 0.1d) {
                    this.paint.setAlpha(wave.currentAlpha());
                }
                canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), radius, this.paint);
            } else {
                iterator.remove();
            }
        }
        if (this.waves.size() > 0) {
            // Keeps redrawing about every 10 ms while waves remain; once the list empties, drawing
            // stops until addWave invalidates again.
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!this.maxRadiusFixed) {
            // For example, a 200 × 300 view with rate 0.85 gives 200 × 0.85 / 2 = 85.
            this.maxRadius = (((float) Math.min(w, h)) * this.maxRadiusRate) / 2.0f;
        }
    }

    public void setColor(int color) {
        this.paint.setColor(color);
        // Also sets colorFixed so onDraw stops blending; nothing here clears the flag again.
        this.fixedColor = color;
        this.colorFixed = true;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator falls back to linear so Wave never calls through null.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius2) {
        this.maxRadius = maxRadius2;
        this.maxRadiusFixed = true;
    }

    /**
     * The rate is read only in onSizeChanged, so a new rate takes effect at the next size change
     * and is ignored once setMaxRadius has been called.
     */
    public void setMaxRadiusRate(float maxRadiusRate2) {
        this.maxRadiusRate = maxRadiusRate2;
    }

    public void setSpeed(int speed2) {
        this.speed = speed2;
    }

    public void setStyle(Paint.Style style) {
        this.paint.setStyle(style);
    }

    public void setWaveViewListener(WaveViewListener waveListener2) {
        this.waveListener = waveListener2;
    }

    final void addWave() {
        long tmp = System.currentTimeMillis();
        // With speed 800, calls 300 ms apart add only one wave; the next is accepted 800 ms after
        // the last accepted one.
        if (tmp - this.lastWaveTime >= ((long) this.speed)) {
            this.waves.add(new Wave());
            invalidate();
            this.lastWaveTime = tmp;
        }
    }

    public void start() {
        // startTime is refreshed on every call, but drawRunnable runs only when the view was not
        // already running.
        this.startTime = System.currentTimeMillis();
        if (!this.running) {
            this.running = true;
            this.drawRunnable.run();
        }
    }

    public void stop() {
        // Only clears the flag; queued waves keep drawing until they expire.
        this.running = false;
    }

    public void reset() {
        this.running = false;
        this.waves.clear();
        invalidate();
        if (this.waveListener != null) {
            this.waveListener.onRunningChanged(false);
        }
    }

    /** The callers' name for stop. */
    public void stopWave() {
        stop();
    }
}
