/*
 * A room message bean, extending BaseBean, that carries one customer id.
 */
package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

public class MessageKickOutMicListBean extends BaseBean {

    public String customerId;
}
