package com.cybetra.yami.ui.live.utils;

import android.text.TextUtils;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.quatatec.mediaEngine.MediaEngineManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The room the user is in, live room or party room, kept while its screen is closed (the float
 * view on the main screen brings it back). release() leaves it: on the server, the voice channel
 * and the room chat.
 */
public class LiveRoomManager {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_PARTY = 2;

    private static final LiveRoomManager INSTANCE = new LiveRoomManager();
    private final HttpRequestHelper requests = new HttpRequestHelper();
    private String roomId;
    private int roomType;
    private String cover;

    public static LiveRoomManager getInstance() {
        return INSTANCE;
    }

    public void enter(String roomId, int roomType, String cover) {
        this.roomId = roomId;
        this.roomType = roomType;
        this.cover = cover;
        ImUtils.roomId = roomId;
    }

    public boolean isInRoom() {
        return !TextUtils.isEmpty(roomId);
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getCover() {
        return cover;
    }

    /** Leaves the room the user is in, if any. */
    public void release() {
        if (!isInRoom()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        if (roomType == TYPE_PARTY) {
            requests.request(ApiClient.getLiveService().leaveChatRoom(ApiClient.createBody(params)), new BaseHttpObserver<String>());
        } else {
            requests.request(ApiClient.getLiveService().leaveLiveRoom(ApiClient.createBody(params)), new BaseHttpObserver<String>());
        }
        MediaEngineManager.getInstance().leaveChannel();
        ImUtils.release();
        roomId = null;
        cover = null;
        roomType = 0;
    }

    /** Forgets the room without telling anyone (the app starts in no room). */
    void reset() {
        roomId = null;
        cover = null;
        roomType = 0;
    }
}
