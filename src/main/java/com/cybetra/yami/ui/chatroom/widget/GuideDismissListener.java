package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

/** A tap on the highlighted topic ends the guide and opens the topic. */
class GuideDismissListener implements View.OnClickListener {
    final ChatRoomHeadView headView;

    GuideDismissListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (headView.guideController != null) {
            headView.guideController.remove();
        }
        headView.showTopicPanel(false);
    }
}
