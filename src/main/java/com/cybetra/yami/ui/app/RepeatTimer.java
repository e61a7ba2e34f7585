/*
 * Repeats a listener callback on the main thread through RepeatRunnable. start clears any pending
 * tick and posts one at once, so later ticks follow every intervalMs. Calling start twice still
 * leaves a single chain. stop removes the pending tick and hands its string to onResult.
 */
package com.cybetra.yami.ui.app;

import android.os.Handler;
import android.os.Looper;

public class RepeatTimer {
    /**
     * The handler, listener and interval are package-private, so RepeatRunnable can read them.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    TimerListener listener;
    int intervalMs;
    private Runnable tickRunnable = new RepeatRunnable(this);

    public RepeatTimer(int intervalMsParam, TimerListener listenerParam) {
        this.intervalMs = intervalMsParam;
        this.listener = listenerParam;
    }

    public void start() {
        try {
            this.handler.removeCallbacks(this.tickRunnable);
            this.handler.post(this.tickRunnable);
        } catch (Exception ignored) {
        }
    }

    public void stop(String str) {
        try {
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.listener != null) {
                this.listener.onResult(str);
            }
        } catch (Exception ignored) {
        }
    }

    public interface TimerListener {
        void onTick();

        void onResult(String str);
    }
}
