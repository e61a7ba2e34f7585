package com.quatatec.plus.statistic.room;

import com.quatatec.plus.statistic.util.EventPoster;

/** Asks the screen of a room to load the room again (after a gift changed its values). */
public class ChatRoomManager {

    /** Tag of the refresh event; its value is the room id. */
    public static final String EVENT_CHAT_ROOM_REFRESH = "EVENT_CHAT_ROOM_REFRESH";

    private static final ChatRoomManager INSTANCE = new ChatRoomManager();

    public static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    public void refresh(String roomId) {
        EventPoster.post(EVENT_CHAT_ROOM_REFRESH, roomId);
    }
}
