package com.cybetra.yami.ui.chatroom.view.im.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Type 221: the head frame of this customer was taken away.
 */
public class MessageClearHeadStyleBean extends BaseBean {

    public String customerId;
}
