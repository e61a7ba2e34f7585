/*
 * Holds the state and helpers shared by a live room: one HTTP helper, the view listener, the
 * current live info and a type id. Its methods do one of three things: send IM messages to the
 * room through ChatRoomMessenger.sendMessage, inject local-only messages into
 * ChatRoomMessenger.messageListener so that only this client shows them, or issue HTTP requests
 * whose callback classes receive this object. Several methods read the current IM user from
 * ImUtils, which sendUserMessage fills in.
 */
package com.quatatec.plus.statistic.liveroom;

import android.content.Context;
import android.text.TextUtils;

import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.plus.statistic.chat.ChatTextSender;
import com.quatatec.plus.statistic.contentcheck.ContentChecker;
import com.quatatec.plus.statistic.contract.live.LiveRoomView;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.HttpRequestHelper;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.im.messagebean.MessageTextBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageTopicBean;
import com.cybetra.yami.ui.live.im.utils.ChatMessageFactory;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.live.model.CurrentLiveInfoBean;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.json.JsonUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LiveRoomBase {
    /**
     * All requests from this class and its subclass share this helper, so the subclass's
     * cancelRequests stops every one of them.
     */
    public HttpRequestHelper httpClient = new HttpRequestHelper();
    public LiveRoomView listener;
    /**
     * Assigned by the subclass's setLiveInfo and null until then; searchLiveRoom checks for null.
     */
    public CurrentLiveInfoBean currentLiveInfo;
    public String liveTypeId;
    public Context context;

    public LiveRoomBase(Context context, LiveRoomView listener){
        this.listener = listener;
        this.context = context;
    }

    /**
     * Builds the IM identity of the logged-in user and stores it in ImUtils without sending
     * anything. When isMac is false, identity 5 is remapped to 0, the grade becomes the passed
     * anchorLevel and the anchor level becomes 0. For example, identity 5 and anchorLevel 3 with
     * isMac false give identity 0, grade 3 and anchor level 0.
     */
    public void sendUserMessage(int identity, int anchorLevel, boolean isMac) {
        if (!isMac && identity == 5) {
            identity = 0;
        }
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            MessageUserBean bean = new MessageUserBean();
            bean.setName(user.nickName);
            bean.setUid(user.uid);
            bean.setCustomerId(user.customerId);
            bean.setPortrait(user.headPortraitUrl);
            bean.setGrade(isMac ? user.customerLevel : anchorLevel);
            bean.setIdentity(identity);
            bean.setAnchorLevel(isMac ? anchorLevel : 0);
            bean.setHeadFrameUrl(user.headFrameUrl);
            bean.setSex(user.sex);
            bean.setAppId(user.appId);
            bean.setNobleLevel(user.level);
            // The new-user mark is dropped whenever anchorStatus is 2, even if newUserMark is set.
            bean.setNewUserMark(user.anchorStatus != 2 && user.newUserMark);
            ImUtils.setCurrentUser(bean);
        }
    }

    public void sendSystemMessage(int msgType, String msgExtra, int notifyType) {
        // A current IM user whose identity is 9 sends no system messages.
        if (ImUtils.getCurrentUser().getIdentity() == 9) {
            return;
        }
        ChatRoomMessenger.sendMessage((MessageContent) ChatMessageFactory.createMessage(msgType, notifyType, msgExtra));
    }

    public void requestCustomerInfo() {
        // ImUtils.getAnchorCustomerId must return a numeric string, or Long.parseLong throws
        // NumberFormatException.
        httpClient.request(ApiClient.getUserService().queryCustomerCenter(Long.parseLong(ImUtils.getAnchorCustomerId())), new CustomerInfoCallback(this));
    }

    public void requestUserStatus() {
        httpClient.request(ApiClient.getUserService().queryCustomerCenter(Long.parseLong(ImUtils.getAnchorCustomerId())), new UserStatusCallback(this));
    }

    public void requestUserInfo() {
        if (UserSessionManager.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("customerId", UserSessionManager.getCustomerId());
            httpClient.request(ApiClient.getUserService().queryUserInfo(ApiClient.createRequestBody(params)), new UserInfoCallback(this));
        }
    }

    /**
     * A text send is always prepared for the room. With isNeedPush, the text is first
     * content-checked and TextCheckCallback receives roomId and from; otherwise it is sent at once
     * with no check.
     */
    public void followUser(String roomId, boolean isNeedPush, int from) {
        ChatTextSender.prepareSend(roomId);
        if (isNeedPush) {
            ContentChecker.getInstance().checkText(UserSessionManager.getCustomerId(), roomId, "ROOM_CHATTING", new TextCheckCallback(this,roomId,from));
        }else{
            ChatTextSender.send(roomId);
        }
    }

    public void sendTopicMessage(String topic, boolean isChanged, int source){
        if (!TextUtils.isEmpty(topic)) {
            MessageTopicBean topicBean = new MessageTopicBean();
            topicBean.topic = topic;
            // isNew is set only for source 2, which also gets message type 65; every other source
            // uses the local topic type.
            if (source == 2) topicBean.isNew = isChanged;
            topicBean.type = source;
            MessageTextBean textBean = MessageTextBean.obtain(JsonUtils.toJson(topicBean));
            textBean.setType(source == 2 ? 65 : ChatRoomMessageType.LOCAL_TOPIC_TYPE.getType());
            Message message = ChatRoomMessenger.createLocalMessage(textBean);
            ChatRoomMessenger.messageListener.onReceived(message,0);
        }
    }

    public void sendSystemNotice(String notice){
        if (!TextUtils.isEmpty(notice)) {
            Message message = ChatRoomMessenger.createLocalMessage(ChatMessageFactory.createTextMessage(notice, ChatRoomMessageType.SYSTEMNOTICE_TYPE.getType()));
            ChatRoomMessenger.messageListener.onReceived(message, 0);
        }
    }

    public void searchLiveRoom(String liveRoomID,int mergeId){
        HashMap<String, String> params = new HashMap<>();
        // The search is limited to the current IM room. mergeId 1 takes the type from the live
        // info, or an empty string if there is none; any other mergeId uses liveTypeId.
        params.put("roomId",ImUtils.roomId);
        if(mergeId == 1){
            params.put("liveTypeId",currentLiveInfo==null ? "" : currentLiveInfo.liveTypeId);
        }else{
            params.put("liveTypeId",liveTypeId);
        }
        params.put("keyword",liveRoomID);
        RequestBody body = ApiClient.createRequestBody(params);
        httpClient.request(ApiClient.getLiveService().searchByKeyword(body), new SearchCallback(this));
    }

    public void sendShareMessage(int shareType){
        if (UserSessionManager.isLoggedIn()) {
            // shareType 1 picks the live-session wording and any other value picks the room
            // wording, prefixed with the current IM user's name.
            String action = shareType == 1 ? " 分享了本次直播间!": " 分享了本房间!";
            ChatRoomMessenger.sendMessage((MessageContent) ChatMessageFactory.createTextMessage(ImUtils.getCurrentUser().getName() + action, ChatRoomMessageType.SHARE_TYPE.getType()));
        }
    }
}
