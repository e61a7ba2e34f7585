package com.cybetra.yami.ui.chatroom.widget;

import com.app.hubert.guide.core.g;
import com.app.hubert.guide.listener.OnGuideChangedListener;

/** Once the topic guide is gone, the head view forgets its controller. */
class GuideFinishListener implements OnGuideChangedListener {
    final ChatRoomHeadView headView;

    GuideFinishListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onShowed(g controller) {
    }

    @Override
    public void onRemoved(g controller) {
        headView.guideController = null;
    }
}
