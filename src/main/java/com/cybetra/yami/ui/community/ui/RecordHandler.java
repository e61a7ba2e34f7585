/*
 * Handles messages on the given looper. For message 2, and only while the button is still pressed,
 * it starts the recorder into view.imDir, sets the recording flag, restarts the timer from now,
 * shows the release hint and starts the progress task; every other message is ignored.
 */
package com.cybetra.yami.ui.community.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

/**
 * Message 2 comes 500 ms after the record button is pressed: if it is still held, recording starts.
 */
class RecordHandler extends Handler {
    final RecordView view;

    RecordHandler(RecordView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 2 || !view.isRecordPressed()) {
            return;
        }
        view.voiceRecorder.start(view.imDir);
        // Set before the progress task starts, since RecordProgressTask only moves the ring while
        // this flag is true.
        view.recording = true;
        // Base is now, so the elapsed time RecordProgressTask reads starts at zero.
        view.recordTimer.setBase(SystemClock.elapsedRealtime());
        view.recordTimer.start();
        view.tipText.setText("松开结束");
        view.tipText.setVisibility(View.VISIBLE);
        view.startTimerTask();
    }
}
