/*
 * Handles a tap on a followed-party row from AttentionPartyListAdapter. After a fast-click guard
 * it logs a tracking event with the room id, then starts ChatRoomCheckActivity for that room from
 * the item view's context.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.user.bean.MyChatCollectBean;

class PartyItemClickListener implements View.OnClickListener {
    final AttentionPartyListAdapter adapter;
    final MyChatCollectBean bean;
    final View itemView;

    PartyItemClickListener(AttentionPartyListAdapter adapter, MyChatCollectBean bean, View itemView) {
        this.adapter = adapter;
        this.bean = bean;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps are dropped before tracking, so a double tap logs and navigates only
        // once.
        if (ClickUtils.isFastClick()) {
            return;
        }
        TrackUtils.onClickEvent("home_focus_party_click", "点击关注的派对", "home_page", "home_focus_page",
                NSMap.create().put("room_id", bean.roomId + "").get());

        // The room id is passed as a string, and the context comes from the stored item view
        // rather than the clicked view v.
        ChatRoomCheckActivity.start(itemView.getContext(), bean.roomId + "", "follow_page");
    }
}
