package com.quatatec.plus.statistic.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cybetra.yami.ui.app.App;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.dao.ImDaoMaster;
import com.garrolia.pick.im.dao.ImDaoSession;
import com.garrolia.pick.im.model.MessageReadReceiptEntity;
import com.garrolia.pick.im.model.UserEntity;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The app's facade over the IM client: the current IM user, the connection, private conversations
 * and their messages, and the local IM database (users met in chats and read receipts).
 */
public class MessageManager {

    /** The logged-in user as the IM client shows it; stamped on received messages. */
    public static UserInfo currentUser;

    private static ReadReceiptCallback readReceiptCallback;
    private static ImDaoSession daoSession;
    private static Context sessionContext;

    /** Receives the read receipts that the other side of a private chat sends back. */
    public abstract static class ReadReceiptCallback {
        public abstract void onReadReceiptReceived(Message message);
    }

    /** Registers the app's receive listener (and read-receipt callback) with the IM client. */
    public static void init(ImMessageListener listener, ReadReceiptCallback callback) {
        readReceiptCallback = callback;
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    static void dispatchReadReceipt(Message message) {
        if (readReceiptCallback != null) {
            readReceiptCallback.onReadReceiptReceived(message);
        }
    }

    /** The IM database of the running application (opened again when the application is another one). */
    static synchronized ImDaoSession session() {
        if (daoSession == null || sessionContext != App.getContext()) {
            sessionContext = App.getContext();
            daoSession = ImDaoMaster.newDevSession(sessionContext, "pick_im.db");
        }
        return daoSession;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void logout() {
        currentUser = null;
        MessageFactory.setCurrentUser(null);
        RongIMClient.getInstance().logout();
    }

    /** Makes the given user the current IM user and keeps it in the local user table. */
    public static void setUserInfo(UserEntity user) {
        MessageFactory.setCurrentUser(user);
        currentUser = new UserInfo(user.getUserId(), user.getName(),
                TextUtils.isEmpty(user.getPortrait()) ? null : Uri.parse(user.getPortrait()));
        updateUser(user);
    }

    public static void updateUser(UserEntity user) {
        if (user != null && !TextUtils.isEmpty(user.getUserId())) {
            session().getUserEntityDao().insertOrReplace(user);
        }
    }

    /** The locally known user with this id, or null. */
    public static UserEntity getUserInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return session().getUserEntityDao().load(userId);
    }

    public static void saveReadReceipt(MessageReadReceiptEntity entity) {
        session().getMessageReadReceiptEntityDao().insert(entity);
    }

    public static void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback, Conversation.ConversationType.PRIVATE);
    }

    public static void removeConversation(String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, callback);
    }

    public static void clearUnread(String targetId) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
    }

    /** Up to count private messages older than oldestMessageId (-1: the newest), newest first. */
    public static void getHistoryMessages(String targetId, int oldestMessageId, int count,
                                          RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId,
                oldestMessageId, count, callback);
    }

    public static void sendMessage(String targetId, MessageContent content, RongIMClient.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, null, null, callback);
    }

    public static void deleteMessage(int messageId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(new int[]{messageId}, callback);
    }

    /** Total unread count of all conversations, delivered through callback.onSuccess. */
    public static void queryUnreadCount(final RongIMClient.SendMessageCallback callback) {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(0, errorCode);
            }
        });
    }

    /**
     * Tells the followed user in a private notice that the current user now follows them. Callers
     * pass the two ids in either order; the one that is not the current user is the target.
     */
    public static void notifyFollow(String userId, String otherId) {
        String me = currentUser == null ? null : currentUser.getUserId();
        String targetId = TextUtils.equals(userId, me) ? otherId : userId;
        if (TextUtils.isEmpty(targetId) || TextUtils.equals(targetId, me)) {
            return;
        }
        sendMessage(targetId, MessageFactory.createTextMessageWithBusiness(targetId, "我关注了你", "follow"), null);
    }

    public static void sendFollowPush(String userId, String targetId) {
        notifyFollow(userId, targetId);
    }

    public static void sendFocusPush(String userId, String targetId) {
        notifyFollow(userId, targetId);
    }
}
