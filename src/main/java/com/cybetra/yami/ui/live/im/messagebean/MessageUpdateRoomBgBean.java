package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Type 346: the room background was changed.
 */
public class MessageUpdateRoomBgBean extends BaseBean {

    public String backgroundUrl;
}
