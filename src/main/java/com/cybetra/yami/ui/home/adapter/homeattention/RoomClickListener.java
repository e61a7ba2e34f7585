/*
 * Opens ChatRoomCheckActivity for the bound room when clicked, passing its room id as a string and
 * "follow_page". The context is read from the owning adapter's mContext through BaseQuickAdapter.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.user.bean.MyChatCollectBean;

class RoomClickListener implements View.OnClickListener {
    final AttentionPartyAdapter owner;
    final MyChatCollectBean bean;

    RoomClickListener(AttentionPartyAdapter owner, MyChatCollectBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        ChatRoomCheckActivity.start(((BaseQuickAdapter)this.owner).mContext, this.bean.roomId + "", "follow_page");
    }
}
