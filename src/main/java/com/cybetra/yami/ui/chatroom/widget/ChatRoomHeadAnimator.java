/*
 * Runs on the given looper and works on the host head view's fields directly. It tells its two
 * jobs apart by comparing msg.what with the host's hideTopicMsg and refreshMicMsg codes.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The head view's timer: hideTopicMsg fades the topic panel out (then hides it), refreshMicMsg
 * redraws every seat.
 */
class ChatRoomHeadAnimator extends Handler {
    final ChatRoomHeadView host;

    ChatRoomHeadAnimator(ChatRoomHeadView host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == host.hideTopicMsg) {
            if (host.topicLayout != null) {
                // A 300 ms fade from opaque to transparent; AnimEndCallback takes over when it
                // ends.
                Animation fade = new AlphaAnimation(1f, 0f);
                fade.setDuration(300);
                fade.setAnimationListener(new AnimEndCallback(this));
                host.topicLayout.startAnimation(fade);
            }
        } else if (msg.what == host.refreshMicMsg) {
            if (host.micList != null && host.userSeatViews != null) {
                // The loop is bounded by the shorter list: with 9 mics and 8 seat views, only
                // indices 0 to 7 are redrawn.
                for (int i = 0; i < host.micList.size() && i < host.userSeatViews.size(); i++) {
                    host.refreshSeatView(i);
                }
            }
        }
    }
}
