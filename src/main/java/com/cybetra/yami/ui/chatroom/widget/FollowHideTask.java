/*
 * Runnable that hides the head view's follow animation with INVISIBLE, so it keeps its layout
 * space, removes the follow button with GONE and resets its text; each view is null-checked on its
 * own.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

class FollowHideTask implements Runnable {
    final ChatRoomHeadView headView;

    FollowHideTask(ChatRoomHeadView view) {
        this.headView = view;
    }

    @Override
    public void run() {
        if (headView.followAnimation != null) {
            headView.followAnimation.setVisibility(View.INVISIBLE);
        }

        if (headView.follows != null) {
            headView.follows.setVisibility(View.GONE);
            headView.follows.setText("收藏");
        }
    }
}
