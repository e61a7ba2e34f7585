package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

import com.quatatec.plus.statistic.common.EventPoster;

/**
 * Only posts the up-mic event; the head view itself is not touched here.
 */
class UpMicClickListener implements View.OnClickListener {
    final ChatRoomHeadView headView;

    UpMicClickListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        EventPoster.post("ON_CLICK_UP_MIC", 0);
    }
}
