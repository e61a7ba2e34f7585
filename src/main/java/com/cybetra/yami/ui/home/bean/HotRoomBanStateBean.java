package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Hot-chat mute state: 0 free, 1 muted until banEndTimeStr, 2 muted for good.
 */
public class HotRoomBanStateBean extends BaseBean {

    public int banState;
    public String banEndTimeStr;
}
