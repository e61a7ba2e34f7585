/*
 * format maps the message's type code through MessageType.getMessageType to either the message's
 * text or a fixed bracketed tag, then optionally puts the sender's name in front.
 */
package com.quatatec.plus.statistic.message;

import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.MessageType;
import com.garrolia.pick.im.model.UserEntity;

/** The one-line text of a private message, as conversation lists and notifications show it. */
public class MessageContentFormatter {

    /** Text messages show their text, others a tag such as [图片]; withSender puts "name: " before it. */
    public static String format(MessageEntity entity, boolean withSender) {
        String text;
        switch (MessageType.getMessageType(entity.getType())) {
            case TYPE_TEXT:
            case TYPE_SUBSCRIBE:
                // A null text becomes an empty string, so text is never null.
                text = entity.getContent() == null ? "" : entity.getContent();
                break;
            case TYPE_PIC:
                text = "[图片]";
                break;
            case TYPE_VOICE:
                text = "[语音]";
                break;
            case TYPE_VIDEO:
                text = "[视频]";
                break;
            case TYPE_GIFT:
                text = "[礼物]";
                break;
            case TYPE_NOTIFY:
            // Several types share one tag through fall-through, and any type not listed gets the
            // generic tag from default.
            case TYPE_NOTIFY_EVALUATE:
                text = "[通知]";
                break;
            case TYPE_ORDER_SERVICE:
            case TYPE_ORDER_STATE:
            case TYPE_ORDER_STATUS:
                text = "[订单消息]";
                break;
            case TYPE_MATCH_CHARGE:
                text = "[速配消息]";
                break;
            default:
                text = "[消息]";
                break;
        }
        UserEntity sender = entity.getSendUser();
        // The prefix needs withSender, a sender and a non-null name; if any is missing, the bare
        // text is returned. For example, a sender named X and the text hi give "X: hi".
        if (withSender && sender != null && sender.getName() != null) {
            text = sender.getName() + ": " + text;
        }
        return text;
    }
}
