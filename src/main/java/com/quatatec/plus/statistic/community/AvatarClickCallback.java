/*
 * Receives the live room id fetched when a feed avatar is tapped, opens the audience screen for
 * that room, and then records a tracking event that carries the same room id.
 */
package com.quatatec.plus.statistic.community;

import android.content.Context;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.live.view.activity.AudienceActivity;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarClickCallback extends BaseHttpObserver<String> {
    final DynamicPresenter presenter;
    final Context context;

    AvatarClickCallback(DynamicPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    protected void onSuccess(String roomId) {
        // The room id from the reply goes straight to AudienceActivity.start, and the null second
        // argument, the fixed "1" and the page tag are passed as they stand.
        AudienceActivity.start(context, null, roomId, "1", "dynamic_page");

        // The event properties hold only the room id; if the put fails, the exception is printed
        // and the event is still sent with whatever props holds.
        JSONObject props = new JSONObject();
        try {
            props.put("room_id_dynamic", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TrackUtils.onEvent(
                "avatar_dynamic_click",
                "点击动态头像",
                "dynamic_page",
                "dynamic_page",
                props
        );
    }
}
