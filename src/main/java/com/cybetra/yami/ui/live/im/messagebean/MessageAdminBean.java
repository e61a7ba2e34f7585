package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * customerId was made (or no longer is) a room manager; notice is the text for the room.
 */
public class MessageAdminBean extends BaseBean {

    public String customerId;
    public String notice;
}
