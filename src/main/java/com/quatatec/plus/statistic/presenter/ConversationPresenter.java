package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.AppContextHolder;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.MessageEntity;
import com.quatatec.plus.statistic.contracts.ConversationContract;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.model.Message;

/**
 * One private conversation: its messages page by page (older ones pulled down), sending text,
 * messages arriving while it is open, deleting and sending again, and the other user's name.
 */
public class ConversationPresenter extends BasePresenter<ConversationContract.View2> {
    static final int PAGE_SIZE = 20;

    String targetId;
    private int oldestMessageId = -1;

    /** Opens the conversation with targetId: marks it read and shows its latest messages. */
    public void init(String targetId) {
        this.targetId = targetId;
        MessageManager.clearUnread(targetId);
        oldestMessageId = -1;
        loadMore();
        loadTargetUser();
    }

    /** The next page of older messages, put above those shown. */
    public void loadMore() {
        MessageManager.getHistoryMessages(targetId, oldestMessageId, PAGE_SIZE, new ConversationHistoryCallback(this));
    }

    void onHistory(List<Message> messages) {
        view.setRefreshing(false);
        boolean first = oldestMessageId == -1;
        if (messages == null || messages.isEmpty()) {
            if (first) {
                view.showEmptyView();
            }
            return;
        }
        List<ConversationMessage> list = new ArrayList<>();
        for (Message message : messages) {
            list.add(new ConversationMessage(message));
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        oldestMessageId = list.get(0).getMessageId();
        view.setMessages(list);
        if (first) {
            view.moveToLast();
        } else {
            view.scrollToPosition(list.size() - 1);
        }
    }

    /** Sends text typed by the user, unless the user is banned from chatting. */
    public void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (AppContextHolder.getInstance().getBoolean("LIVE_IS_GLOBE_BAN")) {
            ToastHelper.show("你已被全平台禁言~");
            return;
        }
        MessageManager.sendMessage(targetId, MessageFactory.createTextMessage(targetId, text), new ConversationSendCallback(this, -1));
        view.resetInput();
    }

    void onSent(Message message, int position, boolean attached) {
        ConversationMessage item = new ConversationMessage(message);
        if (!attached) {
            view.updateMessage(position, item);
        } else if (position >= 0) {
            view.replaceMessage(position, item);
        } else {
            view.addMessageWithScroll(true, item);
        }
    }

    /** A message received while the conversation is open: shown if it belongs here. */
    public void onReceive(Message message) {
        if (!TextUtils.equals(message.getTargetId(), targetId)) {
            return;
        }
        ConversationMessage item = new ConversationMessage(message);
        MessageEntity entity = item.getEntity();
        if (entity != null && entity.getSendUser() != null) {
            MessageManager.updateUser(entity.getSendUser());
        }
        MessageManager.clearUnread(targetId);
        view.addMessageWithScroll(false, item);
    }

    public void deleteMessage(int position, int messageId) {
        MessageManager.deleteMessage(messageId, new DeleteMessageCallback(this, position));
    }

    void onDeleted(int position) {
        view.deleteMessageAt(position);
    }

    /** Sends the message's content again and puts it at the end. */
    public void resendMessage(int position, ConversationMessage message) {
        MessageEntity entity = message.getEntity();
        if (entity == null) {
            return;
        }
        view.retryMessage(message);
        MessageManager.sendMessage(targetId, MessageFactory.createTextMessage(targetId, entity.getContent()),
                new ConversationSendCallback(this, view.getMessageAdapter().getData().size() - 1));
    }

    /** The other user's card: their name becomes the title and is kept for the message list. */
    public void loadTargetUser() {
        subscribe(ApiClient.getUserService().queryUserCard(targetId, UserSessionManager.getCustomerId()),
                new ConversationUserCallback(this));
    }
}
