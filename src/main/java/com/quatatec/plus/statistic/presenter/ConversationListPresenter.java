package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.view.activity.ChatRoomCheckActivity;
import com.garrolia.pick.im.MessageFactory;
import com.garrolia.pick.im.model.MessageEntity;
import com.quatatec.plus.statistic.contracts.ConversationListContract;
import com.quatatec.plus.statistic.im.MessageManager;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The conversation list of the message tab: the private conversations of the IM client, newest
 * first and PAGE_SIZE a page, the banners and the recommended users above them, and removing a
 * conversation. After each change the tab's unread count is posted ("update_unread_msg").
 */
public class ConversationListPresenter extends BasePresenter<ConversationListContract.View2> {
    static final int PAGE_SIZE = 40;

    public void initConversationData() {
        loadConversations(0);
    }

    public void refreshOnResume() {
        loadConversations(0);
    }

    public void onImConnected(String token) {
        loadConversations(0);
    }

    /** Page page of the conversations; page 0 replaces the list. */
    public void loadConversations(int page) {
        MessageManager.getConversationList(new ConversationListCallback(this, page));
    }

    void onConversations(List<Conversation> all, int page) {
        List<Conversation> list = all == null ? new ArrayList<>() : new ArrayList<>(all);
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        int from = Math.min(page * PAGE_SIZE, list.size());
        int to = Math.min(from + PAGE_SIZE, list.size());
        view.setConversations(new ArrayList<>(list.subList(from, to)), page == 0);
        int unread = 0;
        for (Conversation conversation : list) {
            unread += conversation.getUnreadMessageCount();
        }
        view.onUnreadCountChanged(unread);
        view.onLoadFinished();
        EventBus.getDefault().post(String.valueOf(unread), "update_unread_msg");
    }

    /** A received message: its sender is remembered, then the list is read again. */
    public void onReceiveMessage(Message message) {
        MessageEntity entity = MessageFactory.parseEntity(message.getContent());
        if (entity != null && entity.getSendUser() != null) {
            MessageManager.updateUser(entity.getSendUser());
        }
        loadConversations(0);
    }

    /** Removes the conversation with targetId; its row (position) goes once the client agrees. */
    public void removeConversation(int position, String targetId) {
        MessageManager.removeConversation(targetId, new RemoveConversationCallback(this, position));
    }

    void onConversationRemoved(int position) {
        view.setUnreadBadge(position);
        loadConversations(0);
    }

    public void loadBannerData() {
        subscribe(ApiClient.bannerApi().getBanners("8", "2", ClickUtils2.getVersionName()),
                new MessageBannerCallback(this));
    }

    public void loadRecommendData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getLiveService().getRecommendAttention(ApiClient.createBody(params)),
                new RecommendAttentionCallback(this));
    }

    /** Opens the party room a recommended user is in. */
    public void enterPartyRoom(String customerId, String password, String roomId, String source) {
        if (activity != null) {
            ChatRoomCheckActivity.launch(activity, roomId, "message_center_page");
        }
    }
}
