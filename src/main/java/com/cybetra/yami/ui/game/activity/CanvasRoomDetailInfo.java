package com.cybetra.yami.ui.game.activity;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A game room's details (live/game/draw/room/{roomId}): the room, its owner and its audience
 * (roomMemberNum) and player (memberNum) counts. sex 0 is female.
 */
public class CanvasRoomDetailInfo extends BaseBean {
    public String roomId;
    public String roomChannel;
    public String roomTitle;
    public int gameType;
    public int memberNum;
    public int roomMemberNum;
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public int sex;
}
