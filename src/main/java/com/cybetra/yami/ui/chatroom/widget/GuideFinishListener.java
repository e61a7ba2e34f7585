package com.cybetra.yami.ui.chatroom.widget;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;

/** Once the topic guide is gone, the head view forgets its controller. */
class GuideFinishListener implements OnGuideChangedListener {
    final ChatRoomHeadView headView;

    GuideFinishListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onShowed(Controller controller) {
    }

    @Override
    public void onRemoved(Controller controller) {
        headView.guideController = null;
    }
}
