/*
 * Steps a wave animation on a HeadWaveView: while its running flag holds, each run adds one wave
 * and reposts the view's drawRunnable after speed milliseconds, and it tells any waveListener
 * whether it is animating.
 */
package com.cybetra.yami.ui.chatroom.widget;

import com.quatatec.plus.statistic.log.AppLogger;

/**
 * 说明:
 * 动画开始
 */
class HeadWaveRunnable implements Runnable {

    final HeadWaveView waveView;

    HeadWaveRunnable(HeadWaveView view) {
        waveView = view;
    }

    @Override
    public void run() {
        if (this.waveView.running) {
            long time = Math.abs(this.waveView.startTime - System.currentTimeMillis());
            time = time / 1000;
            AppLogger.log("time" + time);
            // Whole seconds are compared, so 2999 ms gives 2 and keeps going, while 3000 ms gives
            // 3 and resets the view.
            if (time > 2) {
                this.waveView.reset();
                return;
            }

            this.waveView.addWave();

            this.waveView.postDelayed(this.waveView.drawRunnable, this.waveView.speed);
            if (this.waveView.waveListener != null) {
                this.waveView.waveListener.onWaveStateChanged(true);
            }
        } else {
            if (this.waveView.waveListener != null) {
                this.waveView.waveListener.onWaveStateChanged(false);
            }
        }
    }
}
