package com.quatatec.lib_component_common.vo;

import java.io.Serializable;

/**
 * A game room found by search. gameType: 1 canvas, 2 hider, 3 wolf, 4 guess, 5 bomb cat,
 * 6 billiards, 7 five-in-a-row.
 */
public class CanvasRoomVo implements Serializable {

    public int gameType;
    public String roomChannel;
    public String roomId;
    public String roomTitle;

    public int getGameType() {
        return gameType;
    }

    public String getRoomChannel() {
        return roomChannel;
    }
}
