package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Type 119: the live room's link-mic state, "1" on and "0" off.
 */
public class MessageMicBean extends BaseBean {

    public String micState;
}
