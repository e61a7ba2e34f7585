package com.cybetra.yami.ui.game.activity;

import com.cybetra.yami.common.base.BaseBean;
import com.cybetra.yami.ui.home.bean.QueryCreatePrivilegeBean;

/**
 * A game room to create, or the room the user already has (live/game/draw/roomByUser): the game,
 * the title, whether strangers may join (1 yes), the creator's sex, the player count and the
 * creation settings (createInfo: default and allowed player counts).
 */
public class CreateRoomInfo extends BaseBean {
    public String gameName;
    public int gameType;
    public String roomTitle;
    public int allowStranger;
    public int sex;
    public int memberNum;
    public QueryCreatePrivilegeBean createInfo;
    public String roomId;
    public String roomChannel;

    public CreateRoomInfo() {
    }

    public CreateRoomInfo(String gameName, int gameType, String roomTitle, int allowStranger, int sex, int memberNum,
                          QueryCreatePrivilegeBean createInfo) {
        this.gameName = gameName;
        this.gameType = gameType;
        this.roomTitle = roomTitle;
        this.allowStranger = allowStranger;
        this.sex = sex;
        this.memberNum = memberNum;
        this.createInfo = createInfo;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setCreateInfo(QueryCreatePrivilegeBean createInfo) {
        this.createInfo = createInfo;
    }
}
