package com.quatatec.lib_component_common.im;

/**
 * The card-image (seat emoji) message under the name the party-room header uses; the bean itself
 * is com.cybetra.yami.ui.chatroom.view.im.model.MessageCardImgBean, which SvgaEmojiView plays.
 */
public class MessageCardImgBean extends com.cybetra.yami.ui.chatroom.view.im.model.MessageCardImgBean {
}
