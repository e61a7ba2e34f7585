package com.cybetra.yami.ui.community.ui;

import android.os.SystemClock;

import java.util.TimerTask;

/**
 * Moves the progress ring to the recorded time, on the UI thread.
 */
class RecordProgressTask extends TimerTask {
    final RecordView view;

    RecordProgressTask(RecordView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int elapsed = (int) (SystemClock.elapsedRealtime() - view.recordTimer.getBase());
        view.post(() -> {
            if (view.recording) {
                view.progressView.setProgress(elapsed);
            }
        });
    }
}
