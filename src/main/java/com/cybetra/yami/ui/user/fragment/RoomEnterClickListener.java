/*
 * Click handler that enters one chat room, whose id is fixed when the listener is built.
 */
package com.cybetra.yami.ui.user.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomActivity;

class RoomEnterClickListener implements View.OnClickListener {
    final String roomId;
    final PartyChatRoomRankingListFragment fragment;

    RoomEnterClickListener(final PartyChatRoomRankingListFragment fragment, final String roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public void onClick(final View view) {
        // TextUtils.isEmpty is true for both null and "", so a missing room id makes the click do
        // nothing.
        if (!TextUtils.isEmpty(this.roomId)) {
            ChatRoomActivity.start(this.fragment.activity, this.roomId);
        }
    }
}
