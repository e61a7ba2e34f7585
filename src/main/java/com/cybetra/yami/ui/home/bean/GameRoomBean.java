/*
 * Holds one game room entry: its ids, game type, name, player counts by sex, seat avatars, image,
 * channel, state, and a playing count kept as a String.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class GameRoomBean extends BaseBean {

    public String roomId;

    public String gameType;

    public String roomName; //房间名称

    public int femaleNum;  //女性玩家数量

    public int maleNum;  //男性玩家数量

    public List<String> seatUserIcons; //座位上的用户头像

    public String roomUrl;  //房间图片

    public String roomChannel;  //房间频道

    public String gameState; //游戏状态

    public String playing;  //房间正在进行游戏的人数

    public long seqid;

}
