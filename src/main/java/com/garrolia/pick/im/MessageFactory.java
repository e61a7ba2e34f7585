/*
 * Builds outgoing chat messages and parses incoming ones. Each create method fills a private-chat
 * MessageEntity through newMessageEntity and sets a MessageType code and a content string. It then
 * serializes the whole entity to JSON and wraps that text with PickMessage.obtain. The sender is
 * either passed in or read from the static currentUser, which setCurrentUser must fill before the
 * overloads without a user run; if it is null, the message has no sender. parseEntity reverses
 * this: it reads the JSON "type" field to choose the content class, then has Gson rebuild a
 * MessageEntity of that class.
 */
package com.garrolia.pick.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.internal.$Gson$Types;
import com.garrolia.pick.im.model.MessageEntity;
import com.garrolia.pick.im.model.MessageType;
import com.garrolia.pick.im.model.MsgBaseOrderEntity;
import com.garrolia.pick.im.model.MsgGiftEntity;
import com.garrolia.pick.im.model.MsgImageEntity;
import com.garrolia.pick.im.model.MsgNotifyEntity;
import com.garrolia.pick.im.model.MsgOrderStateEntity;
import com.garrolia.pick.im.model.MsgOrderStatusEntity;
import com.garrolia.pick.im.model.MsgServiceEntity;
import com.garrolia.pick.im.model.MsgVideoEntity;
import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.order.OrderStatusUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.json.JSONObject;

public class MessageFactory {

    /**
     * Read at each call, so setCurrentUser affects only messages created after it.
     */
    private static UserEntity currentUser;

    public static void setCurrentUser(UserEntity currentUser) {
        MessageFactory.currentUser = currentUser;
    }

    /**
     * 创建文字消息类型
     *
     * @param targetId 目标ID
     * @param content  文字消息内容
     * @return 消息信息Public
     */
    public static PickMessage createTextMessage(String targetId, String content) {
        return createTextMessage(targetId, currentUser, content);
    }

    /**
     * 创建文字消息类型
     *
     * @param targetId 目标ID
     * @param content  文字消息内容
     * @return 消息信息Public
     */
    public static PickMessage createMatchTextMessage(String targetId, String content, String yxtMsgId) {
        // Same as the text message built from currentUser, except that yxtMsgId is stored through
        // setIsMatchMsg.
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setIsMatchMsg(yxtMsgId);
        entity.setContent(content);
        entity.setType(MessageType.TYPE_TEXT.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    public static PickMessage createTextMessage(String targetId, UserEntity user, String content) {
        MessageEntity entity = newMessageEntity(targetId, user);
        entity.setContent(content);
        entity.setType(MessageType.TYPE_TEXT.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }


    /**
     * 创建文字消息类型
     *
     * @param targetId 目标ID
     * @param content  消息内容
     * @param extra    附件
     * @return 消息信息Public
     */
    public static PickMessage createTextMessageWithExtra(String targetId, String content, String extra) {
        // The extra string is stored as given next to the text content.
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setExtra(extra);
        entity.setContent(content);
        entity.setType(MessageType.TYPE_TEXT.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建文字消息类型
     *
     * @param targetId 目标ID
     * @param content  消息内容
     * @param business 业务
     * @return 消息信息Public
     */
    public static PickMessage createTextMessageWithBusiness(String targetId, String content, String business) {
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setBusiness(business);
        entity.setContent(content);
        entity.setType(MessageType.TYPE_TEXT.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建通知消息类型
     *
     * @param targetId 目标ID
     * @param content  消息内容
     * @return 消息信息Public
     */
    public static PickMessage createNotifyMessage2(String targetId, MsgNotifyEntity content) {
        return createNotifyMessage(targetId, currentUser, content);
    }

    /**
     * 创建通知消息类型
     *
     * @param targetId 目标ID
     * @param content  消息内容
     * @return 消息信息Public
     */
    public static PickMessage createNotifyMessage(String targetId, UserEntity user, MsgNotifyEntity content) {
        MessageEntity entity = newMessageEntity(targetId, user);
        entity.setMsgContent(content);
        // The content object is kept twice: as the typed msgContent and as its own JSON string in
        // content.
        entity.setContent(JsonUtils.toJson(content));
        entity.setType(MessageType.TYPE_NOTIFY.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建图片消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息Public
     */
    public static PickMessage createImageMessage(String targetId, String imageUrl, boolean isFull) {
        MessageEntity entity = newMessageEntity(targetId, currentUser);

        MsgImageEntity imageEntity = new MsgImageEntity();
        // inJustDecodeBounds makes decodeFile read only the image header and return null, filling
        // just outWidth and outHeight.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        //获取这个图片的宽和高，注意此处返回的bitmap为null，宽高从options中读取
        BitmapFactory.decodeFile(imageUrl, options);
        // If the file cannot be decoded, the sizes are not positive, and width and height stay
        // unset on the image entity.
        if (options.outWidth > 0 && options.outHeight > 0) {
            imageEntity.setHeight(options.outHeight);
            imageEntity.setWidth(options.outWidth);
        }
        // The same local file path is stored as both the local URI and the image URI.
        imageEntity.setLocalUri(imageUrl);
        imageEntity.setImageUri(imageUrl);
        imageEntity.setFull(isFull);

        entity.setContent(JsonUtils.toJson(imageEntity));
        entity.setType(MessageType.TYPE_PIC.getValue());
        entity.setMsgContent(imageEntity);
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建语音消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息Public
     */
    public static PickMessage createVoiceMessage(String targetId, String path, int time) {
        MessageEntity entity = newMessageEntity(targetId, currentUser);

        // The duration is stored in extra as a decimal string (12 becomes "12"), and the file path
        // goes in content.
        entity.setExtra(time + "");
        entity.setContent(path);
        entity.setType(MessageType.TYPE_VOICE.getValue());

        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建视频消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息
     */
    public static PickMessage createVideoMessage(String targetId, MsgVideoEntity videoEntity) {
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setMsgContent(videoEntity);
        entity.setContent(JsonUtils.toJson(videoEntity));
        entity.setType(MessageType.TYPE_VIDEO.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建礼物消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息
     */
    public static PickMessage createGiftMessage(String targetId, MsgGiftEntity giftEntity) {
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setMsgContent(giftEntity);
        entity.setContent(JsonUtils.toJson(giftEntity));
        entity.setType(MessageType.TYPE_GIFT.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建评价通知消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息
     */
    public static PickMessage createNotifyMessage(String targetId, MsgNotifyEntity msgNotifyEntity) {
        // Although this overload is named createNotifyMessage, it produces TYPE_NOTIFY_EVALUATE,
        // not the TYPE_NOTIFY that the three-argument createNotifyMessage sets.
        return createNotifyEvaluateMessage(targetId, currentUser, msgNotifyEntity);
    }

    /**
     * 创建评价通知消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息
     */
    public static PickMessage createNotifyEvaluateMessage(String targetId, UserEntity user, MsgNotifyEntity msgNotifyEntity) {
        MessageEntity entity = newMessageEntity(targetId, user);
        entity.setMsgContent(msgNotifyEntity);
        entity.setContent(JsonUtils.toJson(msgNotifyEntity));
        entity.setType(MessageType.TYPE_NOTIFY_EVALUATE.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 创建订阅消息类型
     *
     * @param targetId 目标ID
     * @return 消息信息
     */
    public static PickMessage createSubscribeMessage(String targetId, String content) {
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setContent(content);
        entity.setType(MessageType.TYPE_SUBSCRIBE.getValue());
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    public static PickMessage createOrderMessage(String targetId, String orderNo, int status, int type) {
        // The status text comes from OrderStatusUtils. The type is the caller's raw code and is
        // not checked against MessageType.
        String statusText = OrderStatusUtils.getStatusText(status);
        MessageEntity entity = newMessageEntity(targetId, currentUser);
        entity.setMsgContent(new MsgBaseOrderEntity(status, orderNo, statusText));
        // content is serialized after msgContent is set, so it holds the order JSON of status,
        // order number and status text.
        entity.setContent(JsonUtils.toJson(entity.getMsgContent()));
        entity.setType(type);
        return PickMessage.obtain(JsonUtils.toJson(entity));
    }

    /**
     * 新建一个发送方向的私聊消息实体，发送者信息取自 user（可为空）
     *
     * @param targetId 目标ID
     * @return 消息实体
     */
    @NonNull
    private static <T> MessageEntity<T> newMessageEntity(String targetId, UserEntity user) {
        MessageEntity<T> entity = new MessageEntity<T>();
        // Every created message is a private conversation in the send direction.
        entity.setCategoryId(Conversation.ConversationType.PRIVATE.getValue());
        entity.setTargetId(targetId);
        //默认发送方向
        entity.setDirection(Message.MessageDirection.SEND.getValue());
        // Timestamped with the local clock in milliseconds at creation time.
        entity.setSendTime(System.currentTimeMillis());
        // A null user leaves sendUser and senderId unset instead of failing.
        if (user != null) {
            entity.setSendUser(user);
            entity.setSenderId(user.getUserId());
        }
        return entity;
    }

    /** parseEntity under the name the receive listener uses. */
    public static MessageEntity parse(MessageContent content) {
        return parseEntity(content);
    }

    /**
     * 对于远端接收的融云消息进行解析，得到message
     *
     * @param content 融云消息
     * @return messageEntity
     */
    public static MessageEntity parseEntity(MessageContent content) {
        // Null content gives null, as does content that is neither of the two text types below.
        if (content == null) {
            return null;
        }
        TextMessage message;
        try {
            // PickMessage is tried first, then plain TextMessage. A failed cast throws
            // ClassCastException, which the catch blocks turn into the next attempt or a null
            // result.
            message = (PickMessage) content;
        } catch (Exception e) {
            try {
                message = (TextMessage) content;
            } catch (Exception e1) {
                Log.d("ClassCastException", "parseEntity: ");
                return null;
            }
        }
        String text = message.getContent();
        Class<?> contentClass;
        try {
            // optInt yields 0 when "type" is missing. If the text is not a JSON object, or the
            // type lookup or switch throws, an empty MessageEntity is returned instead of null.
            int msgType = new JSONObject(text).optInt("type");
            switch (MessageType.getMessageType(msgType)) {
                case TYPE_PIC:
                    contentClass = MsgImageEntity.class;
                    break;
                case TYPE_VOICE:
                    contentClass = MsgVideoEntity.class;
                    break;
                case TYPE_GIFT:
                    contentClass = MsgGiftEntity.class;
                    break;
                case TYPE_VIDEO:
                    contentClass = MsgVideoEntity.class;
                    break;
                case TYPE_NOTIFY:
                case TYPE_NOTIFY_EVALUATE:
                    contentClass = MsgNotifyEntity.class;
                    break;
                case TYPE_ORDER_SERVICE:
                    contentClass = MsgServiceEntity.class;
                    break;
                case TYPE_ORDER_STATE:
                    contentClass = MsgOrderStateEntity.class;
                    break;
                case TYPE_ORDER_STATUS:
                    contentClass = MsgOrderStatusEntity.class;
                    break;
                // Unlisted types, including text, parse msgContent as Object, which Gson fills
                // with its generic map and list types.
                default:
                    contentClass = Object.class;
                    break;
            }
        } catch (Exception e) {
            return new MessageEntity<>();
        }
        // Parses the full text a second time into the runtime type MessageEntity<contentClass>, so
        // Gson builds msgContent as the chosen class.
        return (MessageEntity) JsonUtils.fromJson(text, $Gson$Types.newParameterizedTypeWithOwner(null, MessageEntity.class, contentClass));
    }

}
