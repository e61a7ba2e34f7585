package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A user with a role in a game room (live/game/room/role/list).
 */
public class GameRoomUserManagerBean extends BaseBean {
}
