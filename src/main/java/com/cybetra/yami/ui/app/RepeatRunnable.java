/*
 * Each run removes any queued copy of itself, ticks and reposts itself after intervalMs. If onTick
 * throws, the repost is skipped and ticking stops.
 */
package com.cybetra.yami.ui.app;

class RepeatRunnable implements Runnable {
    final RepeatTimer timer;

    RepeatRunnable(RepeatTimer repeatTimer) {
        this.timer = repeatTimer;
    }

    @Override
    public void run() {
        try {
            this.timer.handler.removeCallbacks(this);
            if (this.timer.listener != null) {
                this.timer.listener.onTick();
            }
            this.timer.handler.postDelayed(this, this.timer.intervalMs);
        } catch (Exception ignored) {
        }
    }
}
