package com.quatatec.plus.statistic.liveroom;

import com.quatatec.plus.statistic.chat.ChatTextSender;
import com.quatatec.plus.statistic.textcheck.TextCheckListener;

/** The follow notice passed the content check: it is sent to the room; a refused one is not. */
class TextCheckCallback implements TextCheckListener {
    final LiveRoomBase owner;
    final String roomId;
    final int from;

    TextCheckCallback(LiveRoomBase owner, String roomId, int from) {
        this.owner = owner;
        this.roomId = roomId;
        this.from = from;
    }

    @Override
    public void onPass() {
        ChatTextSender.send(roomId);
        owner.listener.onFollowNoticeChecked(true, from);
    }

    @Override
    public void onReject(int code, String message, String detail) {
        owner.listener.onFollowNoticeChecked(false, from);
    }
}
