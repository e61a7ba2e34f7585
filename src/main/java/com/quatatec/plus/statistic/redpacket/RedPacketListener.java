package com.quatatec.plus.statistic.redpacket;

import com.cybetra.yami.ui.live.im.messagebean.MessageGiftRedPacketBean;

/** A red packet in a room: opening one, or sending the command of a command packet. */
public interface RedPacketListener {
    void onOpenRedPacket(MessageGiftRedPacketBean messageGiftRedPacketBean, long userId);

    void onSendCommand(String shortName);
}
