package com.cybetra.yami.ui.home.hotchat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * Counts down the current headline's protection time once a second (what 1, arg1 = seconds
 * left). While it runs the countdown shows; at zero it hides.
 */
class HotChatRoomHandler extends Handler {
    final HotChatRoomDialogFragment fragment;

    HotChatRoomHandler(HotChatRoomDialogFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        TextView countDown = fragment.tvCountDown != null ? fragment.tvCountDown.get() : null;
        if (countDown == null) {
            return;
        }
        int remain = msg.arg1;
        if (remain > 0) {
            countDown.setVisibility(View.VISIBLE);
            countDown.setText(remain + "s");
            Message next = obtainMessage(1, remain - 1, 0);
            sendMessageDelayed(next, 1000);
        } else {
            countDown.setVisibility(View.GONE);
        }
    }
}
