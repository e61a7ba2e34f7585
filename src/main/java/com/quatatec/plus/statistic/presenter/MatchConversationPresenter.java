package com.quatatec.plus.statistic.presenter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.msg.activity.MatchConversationActivity;
import com.cybetra.yami.ui.msg.bean.ConversationMessage;
import com.garrolia.pick.im.MessageFactory;
import com.quatatec.plus.statistic.contracts.MatchingContract;
import com.quatatec.plus.statistic.im.MessageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The matched voice call: the call itself (started by the voice actor, answered by the customer),
 * the text chat beside it, the read-aloud topics, and the order's call status reported to the
 * server.
 */
public class MatchConversationPresenter extends BasePresenter<MatchingContract.View2> {
    static final int PAGE_SIZE = 20;

    String targetId;
    private int oldestMessageId = -1;
    private long lastRecordTime;
    long stayMillis;

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /** Marks the conversation read and shows its latest messages. */
    public void initConversation() {
        MessageManager.clearUnread(targetId);
        oldestMessageId = -1;
        loadMoreMessages();
        view.sendMessages(true);
    }

    /** The next older page of messages, put above those shown. */
    public void loadMoreMessages() {
        MessageManager.getHistoryMessages(targetId, oldestMessageId, PAGE_SIZE, new HistoryMessagesCallback(this));
    }

    void onHistory(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            view.dismissDialog();
            return;
        }
        List<ConversationMessage> list = new ArrayList<>();
        for (Message message : messages) {
            list.add(new ConversationMessage(message));
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        oldestMessageId = list.get(0).getMessageId();
        view.setMessages(list);
        if (messages.size() < PAGE_SIZE) {
            view.dismissDialog();
        }
    }

    public void sendTextMessage(String text) {
        MessageManager.sendMessage(targetId, MessageFactory.createMatchTextMessage(targetId, text, UUID.randomUUID().toString()),
                new MatchSendCallback(view));
    }

    /** A message shown on this device only. */
    public void addLocalMessage(Message message, boolean scroll) {
        view.addMessageWithScroll(scroll, new ConversationMessage(message));
    }

    /** Taps on a message row: the recharge key of a recharge notice opens the recharge sheet. */
    public BaseQuickAdapter.OnItemChildClickListener getItemChildClickListener() {
        return (adapter, v, position) -> {
            if (v.getId() == R.id.tv_msg_charge && activity instanceof MatchConversationActivity) {
                ((MatchConversationActivity) activity).onChargeViewClick();
            }
        };
    }

    public void updateOrderStatus(String id, int sendStatus) {
        view.getMessageAdapter().updateMessages(id);
    }

    /** The voice actor calls the customer; the call carries the match type. */
    public void startCall(String customerId) {
        List<String> users = new ArrayList<>();
        users.add(customerId);
        RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, customerId, users, null,
                RongCallCommon.CallMediaType.AUDIO, "{\"type\":\"voiceActorMatch\"}");
    }

    /** The customer's side of a call received during the match: answer it. */
    public void refreshOrderStatus() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session != null) {
            RongCallClient.getInstance().acceptCall(session.getCallId());
        }
    }

    /** A cancelled call ends the match. */
    public void handleCallStatus(int status) {
        if (status == MatchConversationActivity.TYPE_CANCEL && activity instanceof MatchConversationActivity) {
            ((MatchConversationActivity) activity).hangUpAndExit();
        }
    }

    /** Call status of the order: 1 connected, 2 ended or refused, 3 left before connecting. */
    public void reportCallStatus(String orderId, int status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("status", status);
        params.put("customerId", UserSessionManager.getCustomerId());
        subscribe(ApiClient.getOrderService().reportMatchCallStatus(ApiClient.createBody(params)), new MatchReportCallback());
    }

    /** Acknowledges an order notice received over IM. */
    public void confirmNotify(String notifyRequestId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("notifyRequestId", notifyRequestId);
        subscribe(ApiClient.getOrderService().confirmMatchNotify(ApiClient.createBody(params)), new MatchReportCallback());
    }

    /** Topics to read aloud: type 1 sends the first as a message, type 2 shows them to read. */
    public void requestTopic(int type, int baseline) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("baseline", baseline);
        subscribe(ApiClient.getOrderService().getMatchTopic(ApiClient.createBody(params)), new MatchTopicCallback(this, type));
    }

    public void loadTargetUser(String userId) {
        subscribe(ApiClient.getUserService().queryUserCard(userId, UserSessionManager.getCustomerId()), new MatchUserCardCallback(this));
    }

    /** Start of a stretch of time on the screen. */
    public void recordTime(long time) {
        lastRecordTime = time;
    }

    /** End of a stretch of time on the screen; the time is added up. */
    public void onPagePause() {
        if (lastRecordTime > 0) {
            stayMillis += System.currentTimeMillis() - lastRecordTime;
            lastRecordTime = 0;
        }
    }
}
