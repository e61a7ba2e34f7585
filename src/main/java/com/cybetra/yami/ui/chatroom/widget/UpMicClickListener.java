/*
 * Handles the up-mic button in two roles. Built with a wait-list adapter and bean, it puts that
 * bean on mic through the adapter's dialog; otherwise it posts ON_CLICK_UP_MIC with 0 through
 * EventPoster.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

import com.quatatec.plus.statistic.util.EventPoster;

class UpMicClickListener implements View.OnClickListener {
    final ChatRoomHeadView headView;
    /** Set when the button is a wait-list row's "抱上麦序". */
    WaitListAdapter waitAdapter;
    com.cybetra.yami.ui.chatroom.model.WaitListBean waitBean;

    UpMicClickListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    UpMicClickListener(WaitListAdapter adapter, com.cybetra.yami.ui.chatroom.model.WaitListBean bean) {
        // headView stays null in the wait-list role, and onClick never reads it.
        this.headView = null;
        this.waitAdapter = adapter;
        this.waitBean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter field alone decides the role.
        if (waitAdapter != null) {
            waitAdapter.dialog.putOnMic(waitBean);
            return;
        }
        EventPoster.post("ON_CLICK_UP_MIC", 0);
    }
}
