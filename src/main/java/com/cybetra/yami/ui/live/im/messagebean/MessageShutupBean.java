package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * A ban or unban of customerId in the room.
 */
public class MessageShutupBean extends BaseBean {

    public String customerId;
}
