package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A user with a role in a game room (live/game/room/role/list).
 */
public class GameRoomUserManagerBean extends BaseBean {
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String roleName;     // the user's role in the room, as shown
}
