package com.cybetra.yami.ui.live.fragment.dialog;

/** A party room that can be invited to a cross-room PK (found by search or among favourites). */
public class PartyPKCollectRoomInfo {
    public String roomId;
    public String roomTitle;
    public String imgUrl;
}
