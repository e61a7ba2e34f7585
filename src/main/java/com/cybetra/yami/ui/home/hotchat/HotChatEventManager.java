/*
 * Singleton that relays hot-chat square texts to its registered listeners as ChatText beans of
 * type 1 addressed to ROOM_ID. start registers it on EventBus so onImMessage receives messages
 * posted under the "im_receive_message" tag, and tells the current listeners that data is loaded;
 * stop unregisters it. The started flag makes both calls idempotent. Incoming messages are
 * filtered by conversation and content type. The sender's own texts enter through onSent, carrying
 * the logged-in user's profile.
 */
package com.cybetra.yami.ui.home.hotchat;

import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.plus.statistic.im.MessageManager;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The hot-chat square's message feed: texts sent to the square through the IM client, and texts
 * received there, reach every listener as type-1 messages while the feed is started.
 */
public class HotChatEventManager {
    /** IM conversation of the hot-chat square. */
    public static final String ROOM_ID = "hot_chat_square";
    /**
     * Created eagerly, so every caller of getInstance shares one listener list and one started
     * flag.
     */
    private static final HotChatEventManager INSTANCE = new HotChatEventManager();

    public interface HotChatListener {
        void onMessageReceived(BaseBean message);

        void onDataLoaded();
    }

    /** A text said in the square. */
    public static class ChatText extends BaseBean {
        public String content;

        ChatText(MessageUserBean sender, String content) {
            this.type = 1;
            this.targetId = ROOM_ID;
            this.sendUser = sender;
            this.content = content;
        }
    }

    private final List<HotChatListener> listeners = new ArrayList<>();
    private boolean started;

    public static HotChatEventManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        // Repeated calls are ignored, so the bus never gets this object registered twice.
        if (!started) {
            started = true;
            EventBus.getDefault().register(this);
            // Each listener hears onDataLoaded once per start. Iterating a copy lets a listener
            // add or remove listeners inside the callback.
            for (HotChatListener listener : new ArrayList<>(listeners)) {
                listener.onDataLoaded();
            }
        }
    }

    public void stop() {
        if (started) {
            started = false;
            EventBus.getDefault().unregister(this);
        }
    }

    public void addListener(HotChatListener listener) {
        // Adding the same listener twice keeps one entry, so it is notified once per message.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(HotChatListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(String content, SendMessageCallback callback) {
        // This only hands the text and the caller's callback to the IM layer; the local copy of
        // the sender's text comes from onSent.
        MessageManager.sendMessage(ROOM_ID, TextMessage.obtain(content), callback);
    }

    /** The sender's own text, once the IM client accepted it. */
    void onSent(String content) {
        User user = UserSessionManager.getCurrentUser();
        MessageUserBean sender = new MessageUserBean();
        // Without a logged-in user the sender stays empty, so the row shows no name.
        if (user != null) {
            sender.setName(user.nickName);
            sender.setCustomerId(String.valueOf(user.customerId));
            sender.setPortrait(user.headPortraitUrl);
        }
        dispatch(new ChatText(sender, content));
    }

    @Subscriber(tag = "im_receive_message")
    public void onImMessage(Message message) {
        // Messages for other conversations and any non-text content are dropped.
        if (ROOM_ID.equals(message.getTargetId()) && message.getContent() instanceof TextMessage) {
            MessageUserBean sender = new MessageUserBean();
            sender.setCustomerId(message.getSenderUserId());
            // No nickname is looked up here, so the sender id is used as the name too.
            sender.setName(message.getSenderUserId());
            dispatch(new ChatText(sender, ((TextMessage) message.getContent()).getContent()));
        }
    }

    private void dispatch(BaseBean message) {
        for (HotChatListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(message);
        }
    }
}
