package com.cybetra.yami.ui.chatroom.view.im.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * A seat countdown of seconds, started at timestamp (milliseconds).
 */
public class MicCountDownBean extends BaseBean {

    public String customerId;
    public int seconds;
    public long timestamp;
}
