/*
 * Handles a tap on a today-recommend card. It opens the room's chat room check screen with
 * "home_page" as the source and records a click event with the card's one-based position.
 */
package com.cybetra.yami.ui.home.adapter.yaminewhomebanner;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import org.json.JSONException;
import org.json.JSONObject;

class TodayRecommendClickListener extends SafeClickListener {
    final TodayRecommendAdapter outerAdapter;
    final LiveRoomBean room;
    final int position;

    TodayRecommendClickListener(TodayRecommendAdapter todayRecommendAdapter, LiveRoomBean liveRoomBean, int i) {
        outerAdapter = todayRecommendAdapter;
        room=liveRoomBean;
        position = i;
    }

    @Override
    protected void onSingleClick(View v) {
        // Appending "" turns the room id into a String. A null id becomes the text "null".
        ChatRoomCheckActivity.start(v.getContext(), room.roomId + "", "home_page");
        JSONObject params = new JSONObject();
        try {
            // The position was fixed at bind time. Adding 1 makes it one-based.
            params.put("content_position_id", position + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.trackEvent("today_recommend_click", "今日推荐点击", "home_page", "home_recommenfed_page", params);
    }
}
