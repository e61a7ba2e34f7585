package com.cybetra.yami.ui.chatroom.widget;

import android.view.ViewTreeObserver;

/** Once the topic label is laid out, remembers where it is on screen (the topic panel opens below it). */
class TopicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChatRoomHeadView headView;

    TopicLayoutListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onGlobalLayout() {
        if (headView.tvRoomTopic == null) {
            return;
        }
        int[] location = new int[2];
        headView.tvRoomTopic.getLocationInWindow(location);
        location[1] += headView.tvRoomTopic.getHeight();
        headView.topicLocation = location;
    }
}
