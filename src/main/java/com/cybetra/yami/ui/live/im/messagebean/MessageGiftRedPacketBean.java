package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

public class MessageGiftRedPacketBean extends BaseBean {

    public String roomId;
    /** The packet to open. */
    public String envelopeId;
    /** A command packet's command, said in the room to open it (empty for a plain packet). */
    public String command;
}
