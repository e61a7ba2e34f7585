/*
 * Opens the tapped recommended room in ChatRoomCheckActivity and then logs the tap with the room
 * id and its one-based list position.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import org.json.JSONException;
import org.json.JSONObject;

class RecommendRoomClickListener extends SafeClickListener {

    final LiveRoomBean room;
    final HotRoomAdapter hotRoomAdapter;
    /**
     * The zero-based adapter position, captured when HotRoomAdapter bound the row.
     */
    final int position;

    RecommendRoomClickListener(HotRoomAdapter adapter, LiveRoomBean liveRoomBean, int i) {
        this.hotRoomAdapter = adapter;
        this.room = liveRoomBean;
        this.position = i;
    }

    @Override
    protected void onSingleClick(View v) {
        // roomId is passed as a string, and "home_page" is passed as the entry source.
        ChatRoomCheckActivity.start(v.getContext(), room.roomId + "",
                "home_page");

        JSONObject trackProperties = new JSONObject();
        // A JSONException only prints its stack trace; the event is still tracked with whichever
        // properties were already added.
        try {
            trackProperties.put("room_id", room.roomId);
            // Sent one-based, so the first row, position 0, is logged as 1.
            trackProperties.put("recommend_position_party", position + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackClick(
                "home_recommenfed_party_click",
                "推荐页派对点击",
                "home_page",
                "home_recommenfed_page",
                trackProperties);
    }

}
