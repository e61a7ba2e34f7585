/*
 * Drives a repeating flip between two views on the chat fragment. Each message of type 1 swaps
 * which view is shown and then posts itself again, so the loop keeps going until the fragment's
 * mRlNew view is null.
 */
package com.cybetra.yami.ui.main.fragment;

import android.os.Handler;
import android.os.Message;

import com.cybetra.yami.ui.live.utils.LiveAnimUtils;

class ChatSwitchHandler implements Handler.Callback {
    final MainChatFragment fragment;

    ChatSwitchHandler(MainChatFragment fragment) {
        this.fragment = fragment;
    }

    // Alternates between the two views and schedules the next switch in 3 seconds.
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1 && this.fragment.mRlNew != null) {
            // The flag records which view is showing and is flipped before the animation starts,
            // so the next tick runs the flip the other way.
            if (this.fragment.hasPendingSelection) {
                this.fragment.hasPendingSelection = false;
                LiveAnimUtils.flipViews(this.fragment.mRlNew, this.fragment.mIvOld, 500L);
            } else {
                this.fragment.hasPendingSelection = true;
                LiveAnimUtils.flipViews(this.fragment.mIvOld, this.fragment.mRlNew, 500L);
            }
            // This is the only place a new tick is posted, so any other message type, or a null
            // mRlNew, ends the cycle.
            this.fragment.handler.sendEmptyMessageDelayed(1, 3000L);
        }
        return false;
    }
}
