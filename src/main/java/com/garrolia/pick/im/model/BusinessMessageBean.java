package com.garrolia.pick.im.model;

/**
 * A game invitation in a private chat: contentType is the game (1 canvas to 7 five-in-a-row).
 */
public class BusinessMessageBean {

    private int contentType;
    private String roomId;

    public int getContentType() {
        return contentType;
    }

    public String getRoomId() {
        return roomId;
    }
}
