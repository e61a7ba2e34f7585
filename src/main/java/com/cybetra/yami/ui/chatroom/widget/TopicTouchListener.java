package com.cybetra.yami.ui.chatroom.widget;

import android.view.MotionEvent;
import android.view.View;

/** While the user reads (scrolls) the topic it stays; the 5-second hide starts again on release. */
class TopicTouchListener implements View.OnTouchListener {
    final ChatRoomHeadView headView;

    TopicTouchListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            headView.scheduleHideTopic();
        } else if (headView.handler != null) {
            headView.handler.removeMessages(headView.hideTopicMsg);
        }
        return false;
    }
}
