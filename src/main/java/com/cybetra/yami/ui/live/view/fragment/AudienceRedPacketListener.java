/*
 * Passes red-packet events from the audience view to the fragment's presenter, tagging each
 * request with the fragment's current room id.
 */
package com.cybetra.yami.ui.live.view.fragment;

import com.quatatec.plus.statistic.redpacket.RedPacketListener;
import com.cybetra.yami.common.utils.ActivityUtils;
import com.cybetra.yami.ui.live.im.messagebean.MessageGiftRedPacketBean;

class AudienceRedPacketListener implements RedPacketListener {
    final AudienceFragment fragment;

    AudienceRedPacketListener(AudienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpenRedPacket(MessageGiftRedPacketBean messageGiftRedPacketBean, long userId) {
        // The bean is changed in place so the presenter gets the room id, which is read from the
        // fragment when the packet is opened.
        messageGiftRedPacketBean.roomId = this.fragment.roomId;
        this.fragment.presenter.grabRedPacket(messageGiftRedPacketBean, userId);
    }

    @Override
    public void onSendCommand(String shortName) {
        // The keyboard is hidden before the command is sent to the presenter.
        ActivityUtils.hideKeyboard(this.fragment.getActivity());
        this.fragment.presenter.sendRedPacketCommand(this.fragment.roomId, shortName);
    }
}
