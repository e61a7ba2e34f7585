package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether the user may create a game room.
 */
public class QueryCreatePrivilegeBean extends BaseBean {
    public int roomDefaultSum;      // player count a new room starts with
    public String roomJoinSum;      // player counts to choose from, comma separated ("2,4,6")
}
