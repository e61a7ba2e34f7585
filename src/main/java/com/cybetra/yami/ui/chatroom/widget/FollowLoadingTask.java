package com.cybetra.yami.ui.chatroom.widget;

/** The follow request had its moment: the spinner turns into the done mark. */
class FollowLoadingTask implements Runnable {
    final ChatRoomHeadView headView;

    FollowLoadingTask(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        if (headView.followAnimation != null) {
            headView.showFollowComplete();
        }
    }
}
