/*
 * A room message bean carrying the room's heat as one long value.
 */
package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Type 104: the room's heat.
 */
public class MessageRoomHotBean extends BaseBean {

    public long hotValue;
}
