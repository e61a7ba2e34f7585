/*
 * Handles a tap on a party-room tile from the today-recommend grid. It opens the room check screen
 * for the tile's room with source "home_page", then sends a party_room_click tracking event. The
 * event carries the tile's 1-based slot, the room id and the anchor's uid.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import org.json.JSONException;
import org.json.JSONObject;

class PartyRoomClickListener extends SafeClickListener {
    final TodayRecommendAdapter parent;
    final LiveRoomBean roomBean;
    final int position;
    PartyRoomClickListener(TodayRecommendAdapter todayRecommendAdapter, LiveRoomBean roomBean, int position) {
        this.parent = todayRecommendAdapter;
        this.roomBean = roomBean;
        this.position = position;
    }

    @Override
    protected void onSingleClick(View v) {

        ChatRoomCheckActivity.start(v.getContext(), String.valueOf(roomBean.roomId), "home_page");

        JSONObject sensorObj = new JSONObject();
        try {
            // Slot numbers are 1-based: position 0 is reported as location 1.
            sensorObj.put("location_id", position + 1);
            sensorObj.put("room_id", roomBean.roomId);
            sensorObj.put("anchor_user_id", roomBean.uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEvent("party_room_click", "派对房间点击", "home_page", "home_party_page", sensorObj);

    }
}
