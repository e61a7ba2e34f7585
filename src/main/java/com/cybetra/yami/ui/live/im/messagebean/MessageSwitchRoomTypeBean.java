package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * The friends-mode step (round 1 to 4) moved on.
 */
public class MessageSwitchRoomTypeBean extends BaseBean {

    public int round;
}
