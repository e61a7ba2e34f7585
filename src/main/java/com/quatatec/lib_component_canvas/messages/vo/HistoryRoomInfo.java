package com.quatatec.lib_component_canvas.messages.vo;

import java.io.Serializable;

/**
 * The game room the user was last in.
 */
public class HistoryRoomInfo implements Serializable {

    public int gameType;
    public String roomChannel;

    public int getGameType() {
        return gameType;
    }

    public String getRoomChannel() {
        return roomChannel;
    }
}
