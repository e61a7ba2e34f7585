/*
 * Finishes the image-message flow started by LiveRoomController.sendImageMessage once the content
 * check answers. A passing image is sent to the chat room, while a rejected one is shown only on
 * this client.
 */
package com.quatatec.plus.statistic.liveroom;

import com.garrolia.pick.im.model.MsgImageEntity;
import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.plus.statistic.check.CheckCallback;
import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.cybetra.yami.ui.live.im.utils.ChatMessageFactory;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;

class ImageMessageCallback implements CheckCallback {
    final MsgImageEntity imageEntity;
    final LiveRoomController owner;

    ImageMessageCallback(LiveRoomController owner, MsgImageEntity msgImageEntity) {
        this.owner = owner;
        this.imageEntity = msgImageEntity;
    }

    @Override
    public void onPass() {
        ChatMessageFactory.sendImageMessage(this.imageEntity, ChatRoomMessageType.IMAGE_TYPE.getType());
    }

    @Override
    public void onReject() {
        // The refused flag is set before the message is built, so the local copy carries it. That
        // copy goes straight to the message listener and is never sent to the room.
        this.imageEntity.setRefuse(true);
        MessageTextBean textBean = ChatMessageFactory.createImageMessage(this.imageEntity, ChatRoomMessageType.IMAGE_TYPE.getType());
        ChatRoomMessenger.messageListener.onReceived(ChatRoomMessenger.createLocalMessage(textBean), 0);
    }
}
