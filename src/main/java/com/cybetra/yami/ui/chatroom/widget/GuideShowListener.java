package com.cybetra.yami.ui.chatroom.widget;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/** The topic guide is drawn: the topic panel stays closed under it. */
class GuideShowListener implements OnHighlightDrewListener {
    final ChatRoomHeadView headView;

    GuideShowListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onHighlightDrew(Canvas canvas, RectF rect) {
        headView.hideTopicPanel();
    }
}
