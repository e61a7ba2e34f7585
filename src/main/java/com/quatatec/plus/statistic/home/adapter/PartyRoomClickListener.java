/*
 * Handles a click on a party-room card by opening ChatRoomCheckActivity for the bound room and
 * sending a click event tagged with the adapter's sortId and sortTitle.
 */
package com.quatatec.plus.statistic.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.common.utils.NSMap;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

/*

* @Description 点击回调

 */
class PartyRoomClickListener implements View.OnClickListener {

    final PartyRoomAdapter adapter;
    final LiveRoomBean bean;
    final BaseViewHolder helper;

    PartyRoomClickListener(PartyRoomAdapter partyRoomAdapter, LiveRoomBean liveRoomBean, BaseViewHolder baseViewHolder) {
        adapter =partyRoomAdapter;
        bean =liveRoomBean;
        helper =baseViewHolder;

    }

    @Override
    public void onClick(View view) {
        // getItemContext supplies the adapter's context, and roomId is passed as a string with the
        // fixed source home_party_page.
        ChatRoomCheckActivity.launch(adapter.getItemContext(), bean.roomId + "", "home_party_page");
        // location_id is the 1-based position at click time; a holder no longer in the adapter
        // reports NO_POSITION, giving -1 + 1 = 0.
        TrackUtils.trackClick("room_sort_chat_room_party_click", "点击派对分类下的房间", "party_page","chat_room_party_page",
                NSMap.create().put("sort_id", adapter.sortId)
                        .put("sort_title", adapter.sortTitle)
                        .put("location_id", (helper.getAdapterPosition() + 1) + "")
                        .put("anchor_user_id", bean.customerId)
                        .put("room_id", bean.roomId).get());
    }
}
