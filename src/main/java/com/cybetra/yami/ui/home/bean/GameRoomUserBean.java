package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A user of a drawing-game room (live/game/draw/userList).
 */
public class GameRoomUserBean extends BaseBean {
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
}
