/*
 * Hides the editor's tip view when message 1 arrives on the caller's looper. Other messages are
 * ignored, and a null tvTip is skipped, so a late message does nothing.
 */
package com.cybetra.yami.ui.community.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Message 1 hides the editor's hint again, 1.5 s after it was shown.
 */
class TipHandler extends Handler {
    final EditSpeechActivity activity;

    TipHandler(EditSpeechActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity.tvTip != null) {
            activity.tvTip.setVisibility(View.GONE);
        }
    }
}
