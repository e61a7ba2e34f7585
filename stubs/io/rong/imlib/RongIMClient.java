// Stand-in for the RongCloud IM client: no IM server can be had here. Connecting with a non-empty token
// succeeds (the token is taken as the connected user's id). Sent messages are kept in memory per
// conversation and reported through the callbacks; conversations and history come from what was sent
// or received. A test delivers an incoming message with deliver(), which hands it to the receive
// listener the app registered. Callbacks run on the calling thread.
package io.rong.imlib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReadReceiptMessage;

public class RongIMClient {

    /**
     * RongCloud's enum has many more connection error codes; only these two can occur in this
     * stub.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /**
     * The real enum has many codes; here sendMessage gives this one only when no user is
     * connected.
     */
    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final class Chat {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Chat(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;

    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        if (token.equals(INSTANCE.currentUserId)) {
            callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
            return;
        }
        INSTANCE.currentUserId = token;
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(token);
    }

    /** For tests: an incoming message from fromUserId in a private chat, handed to the receive listener. */
    public static Message deliver(String fromUserId, MessageContent content) {
        Message message = Message.obtain(fromUserId, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(fromUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        synchronized (INSTANCE) {
            message.setMessageId(INSTANCE.nextMessageId++);
            message.setSentTime(System.currentTimeMillis());
            if (!(content instanceof ReadReceiptMessage)) {
                Chat chat = INSTANCE.chat(message.getConversationType(), fromUserId);
                chat.messages.add(message);
                chat.unread++;
            }
        }
        if (receiveListener != null) {
            // left is always 0 here, while the real client counts the messages still pending in
            // the same received batch.
            receiveListener.onReceived(message, 0);
        }
        return message;
    }

    /** For tests: a message said in chat room roomId by fromUserId, handed to the receive listener (rooms keep no history). */
    public static Message deliverToRoom(String roomId, String fromUserId, MessageContent content) {
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, content);
        message.setSenderUserId(fromUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
        return message;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The real logout also disconnects from the server. Here only the user id is cleared: stored
     * chats and unread counts stay in memory and are shown to whichever user connects next.
     */
    public void logout() {
        currentUserId = null;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private Chat chat(Conversation.ConversationType type, String targetId) {
        Chat chat = chats.get(key(type, targetId));
        if (chat == null) {
            chat = new Chat(type, targetId);
            chats.put(key(type, targetId), chat);
        }
        return chat;
    }

    public void sendMessage(Message message, String pushContent, String pushData, ISendMessageCallback callback) {
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            chat(message.getConversationType(), message.getTargetId()).messages.add(message);
        }
        if (callback == null) {
            return;
        }
        callback.onAttached(message);
        if (currentUserId == null) {
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
        } else {
            callback.onSuccess(message);
        }
    }

    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback,
                                                 Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (!chat.messages.isEmpty() && (wanted.isEmpty() || wanted.contains(chat.type))) {
                Message latest = chat.messages.get(chat.messages.size() - 1);
                Conversation conversation = new Conversation();
                conversation.setConversationType(chat.type);
                conversation.setTargetId(chat.targetId);
                conversation.setUnreadMessageCount(chat.unread);
                conversation.setLatestMessage(latest.getContent());
                conversation.setSentTime(latest.getSentTime());
                conversation.setSenderUserId(latest.getSenderUserId());
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(list);
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                                int count, ResultCallback<List<Message>> callback) {
        Chat chat = chats.get(key(type, targetId));
        List<Message> list = new ArrayList<>();
        if (chat != null) {
            for (int i = chat.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                Message message = chat.messages.get(i);
                if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                    list.add(message);
                }
            }
        }
        callback.onSuccess(list);
    }

    public synchronized void removeConversation(Conversation.ConversationType type, String targetId,
                                                ResultCallback<Boolean> callback) {
        // RongCloud's removeConversation takes the conversation off the list but keeps its
        // messages. This stub drops the whole chat, so its history and unread count are gone too,
        // and a later message starts a fresh chat.
        boolean removed = chats.remove(key(type, targetId)) != null;
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       ResultCallback<Boolean> callback) {
        Chat chat = chats.get(key(type, targetId));
        if (chat != null) {
            chat.unread = 0;
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean deleted = false;
        for (Chat chat : chats.values()) {
            for (Iterator<Message> it = chat.messages.iterator(); it.hasNext(); ) {
                int id = it.next().getMessageId();
                for (int wanted : messageIds) {
                    if (id == wanted) {
                        it.remove();
                        deleted = true;
                        break;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(deleted);
        }
    }

    public synchronized void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        for (Chat chat : chats.values()) {
            total += chat.unread;
        }
        callback.onSuccess(total);
    }
}
