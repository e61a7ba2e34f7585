/*
 * Extends the shared base with incoming-message handling, chat ban state and the image-sending
 * pipeline. Incoming IM messages reach dispatchMessage and handleRoomMessage, which cast the bean
 * according to its type code and forward the results to listener or listener2. listener2 must be
 * set through setListener before those messages arrive. Images pass along a chain: compressImages
 * runs Luban, CompressCallback calls uploadImage, UploadCallback calls sendImageMessage with the
 * uploaded URL, and ImageMessageCallback sends or locally rejects the image after the content
 * check.
 */
package com.quatatec.plus.statistic.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.garrolia.pick.im.model.MsgImageEntity;
import com.quatatec.lib_component_common.im.BaseBean;
import com.quatatec.lib_component_common.im.ChatRoomMessageType;
import com.quatatec.lib_component_common.im.MessageUserBean;
import com.quatatec.plus.statistic.contentcheck.ContentChecker;
import com.quatatec.plus.statistic.contract.live.LiveRoomView;
import com.quatatec.plus.statistic.roomview.LiveRoomContract;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageClearHeadStyleBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageADBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageAdminBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageMicBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRankListBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageRoomHotBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageShutupBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageTopicBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageUpdateRoomBgBean;
import com.cybetra.yami.ui.live.im.messagebean.MessageVoiceNumberBean;
import com.cybetra.yami.ui.live.im.utils.ChatMessageFactory;
import com.cybetra.yami.ui.live.im.utils.ChatRoomMessenger;
import com.cybetra.yami.ui.live.im.utils.CurrentAnchorInfo;
import com.cybetra.yami.ui.live.im.utils.ImUtils;
import com.cybetra.yami.ui.live.model.CurrentLiveInfoBean;
import com.cybetra.yami.ui.live.model.LiveVoiceNumberBean;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.utils.ImageUploadUtils;

import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class LiveRoomController extends LiveRoomBase {
    /**
     * Mirrors the server ban state: it is true only when banState is 0, and is written by
     * setLiveInfo and RefreshBanCallback.
     */
    public boolean chatAllowed = true;
    public boolean roomOpen = true;
    /**
     * handleRoomMessage ignores every message while this is null. handleHeadFrameClear calls it
     * without a check, so it must be set before a type 221 message arrives.
     */
    LiveRoomContract.RoomView listener2;

    public LiveRoomController(Context context, LiveRoomView listener){
        super(context, listener);
    }

    /**
     * Returns external storage + package name + "/Luban/Image/", trailing slash included, and
     * creates the directories when they are missing.
     */
    private String getCompressDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + com.blankj.utilcode.util.AppUtils.getAppPackageName() + "/Luban/Image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Returns true only for a fixed set of message types, including the raw codes 205 and 206;
     * every other value returns false.
     */
    public boolean isChatMessageType(int type){
        return type == ChatRoomMessageType.ATTENTION_TYPE.getType() || type == ChatRoomMessageType.ATTENTION_SENDGIFT_TYPE.getType() ||
                type == ChatRoomMessageType.ATTENTION_SUCCEED_TYPE.getType() || type == ChatRoomMessageType.SHARE_TYPE.getType() ||
                type == ChatRoomMessageType.IMAGE_TYPE.getType() ||type == ChatRoomMessageType.NOTICE_TYPE.getType() ||
                type == ChatRoomMessageType.TOPIC_TYPE.getType() ||type == ChatRoomMessageType.SERVICE_SYSTEM.getType() ||
                type == 205 || type == 206 || type == ChatRoomMessageType.SYSTEMNOTICE_SET_MANAGEMENTE.getType() ||
                type == ChatRoomMessageType.SYSTEMNOTICE_CANCEL_MANAGEMENT.getType() || type == ChatRoomMessageType.SYSTEMNOTICE_TYPE.getType() ||
                type == ChatRoomMessageType.LOCAL_TOPIC_TYPE.getType() ||type == ChatRoomMessageType.SERVICE_TOPIC.getType() ||
                type == ChatRoomMessageType.CHAT_ROOM_USER_ENTER.getType();
    }

    /**
     * Registers the logged-in user in ImUtils as the room's anchor, with identity 5 and the given
     * level; does nothing when no user is logged in.
     */
    public void updateAnchorLevel(int anchorLevel){
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            CurrentAnchorInfo bean = new CurrentAnchorInfo();
            bean.setAnchorLevel(anchorLevel);
            bean.setCustomerId(user.customerId);
            bean.setGrade(user.customerLevel);
            bean.setIdentity(5);
            bean.setName(user.nickName);
            bean.setPortrait(user.headPortraitUrl);
            bean.setHeadFrameUrl(user.headFrameUrl);
            bean.setUid(user.uid);
            ImUtils.setAnchorInfo(bean);
        }
    }

    /**
     * Ban and admin messages are handled only for a logged-in user, while head-frame clearing runs
     * for everyone. Each handler checks the type itself, so any type can be passed.
     */
    public void dispatchMessage(int type, BaseBean bean){
        if (UserSessionManager.isLoggedIn()) {
            handleShutupMessage(type, bean); //禁言和解除禁言
            handleAdminMessage(type, bean); //管理员消息
        }
        handleHeadFrameClear(type, bean); //去掉直播间头像框
    }

    public void requestRefreshBan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", ImUtils.roomId);
        params.put("loginUid", ImUtils.getCurrentUser().getUid());
        params.put("loginCustomerId", ImUtils.getCurrentUser().getCustomerId());
        RequestBody body = ApiClient.createRequestBody(params);
        // The request fires 1000 ms later on a Handler bound to the calling thread's Looper, so
        // the caller's thread needs one, such as the main thread. The body, including the IM
        // user's uid and customer id, is built now rather than when the request fires.
        new Handler().postDelayed(() -> httpClient.request(ApiClient.getLiveService().refreshBan(body), new RefreshBanCallback(LiveRoomController.this)),1000);
    }

    public void setListener(LiveRoomContract.RoomView listener){
        this.listener2 = listener;
    }

    public void setLiveInfo(CurrentLiveInfoBean currentLiveInfo) {
        // currentLiveInfo must not be null, because its fields are read immediately below.
        this.currentLiveInfo = currentLiveInfo;
        if (currentLiveInfo.banState == 0) {
            chatAllowed = true;
        } else {
            chatAllowed = false;
        }
        // The anchor entry in ImUtils is rebuilt from the live info on every call, with identity 5
        // as in updateAnchorLevel.
        CurrentAnchorInfo bean = new CurrentAnchorInfo();
        bean.setAnchorLevel(currentLiveInfo.anchorLevel);
        bean.setCustomerId(currentLiveInfo.anchorCustomerId);
        bean.setGrade(currentLiveInfo.anchorCustomerLevel);
        bean.setIdentity(5);
        bean.setName(currentLiveInfo.nickName);
        bean.setPortrait(currentLiveInfo.headPortraitUrl);
        bean.setUid(currentLiveInfo.anchorUid);
        bean.setHeadFrameUrl(currentLiveInfo.headFrameUrl);
        ImUtils.setAnchorInfo(bean);
    }

    public void cancelRequests() {
        if (httpClient != null) {
            httpClient.cancelAll();
        }
    }

    /**
     * 房间内的消息
     */
    public void handleRoomMessage(int type, BaseBean bean) {
        // Type codes not listed in the switch are ignored.
        if (listener2 == null) return;
        switch (type) {
            case 103: //排行榜
                MessageRankListBean rankListBean = (MessageRankListBean) bean;
                // The first head entry becomes the top-ranked customer id; a null or empty head
                // map keeps the previous value.
                if (rankListBean.headMap != null && rankListBean.headMap.size() > 0) {
                    ImUtils.topRankCustomerId = rankListBean.headMap.get(0).getCustomerId();
                }
                listener2.onDecibelAmounts(rankListBean.decibelAmounts);
                break;
            case 102: //声音数字
                MessageVoiceNumberBean voiceNumberBean = (MessageVoiceNumberBean) bean;
                LiveVoiceNumberBean liveVoiceNumberBean = new LiveVoiceNumberBean();
                liveVoiceNumberBean.bannerStr = voiceNumberBean.getBannerStr();
                liveVoiceNumberBean.copywriting = voiceNumberBean.getCopywriting();
                liveVoiceNumberBean.showState = voiceNumberBean.getShowState();
                liveVoiceNumberBean.volume = String.valueOf(voiceNumberBean.getVolume());
                if (listener2 != null) {
                    listener2.onVoiceNumber(liveVoiceNumberBean);
                }
                break;
            case 104: //热度
                listener2.onRoomHot((MessageRoomHotBean) bean);
                break;
            case 107: //话题
                MessageTopicBean topicBean = (MessageTopicBean) bean;
                listener2.onTopicChanged(topicBean.topic);
                break;
            case 109: //下播
                if (currentLiveInfo != null) {
                    // Marks the cached live info as ended (liveState 0) and clears the top-rank id
                    // until the next rank message sets it again.
                    currentLiveInfo.liveState = 0;
                }
                listener2.onLiveStateChanged(false);
                ImUtils.topRankCustomerId = "";
                break;
            case 119: //连麦状态
                MessageMicBean micBean = (MessageMicBean) bean;
                // Only "0" and "1" change the mic state; any other value leaves it unchanged.
                if (micBean.micState.equals("0")) {
                    listener2.onMicStateChanged(false);
                } else if (micBean.micState.equals("1")) {
                    listener2.onMicStateChanged(true);
                }
                break;
            case 1105://广告
                // Ads go to the first listener, yet this case is reached only once listener2 has
                // been set.
                listener.onAdMessage((MessageADBean) bean);
                break;
            case 346: //更换聊天室背景
                listener2.onRoomBackgroundChanged((MessageUpdateRoomBgBean) bean);
                break;
        }
    }

    /**
     * 管理员消息
     */
    public void handleAdminMessage(int type, BaseBean bean) {
        // When the admin change targets the current IM user, that user's identity becomes 1 on set
        // or 0 on cancel, and a matching system notice is sent to the room. Changes for other
        // customers are ignored.
        if (type == ChatRoomMessageType.SERVICE_SET_MANAGEMENT.getType()) { //设置管理
            MessageAdminBean adminBean = (MessageAdminBean) bean;
            if (adminBean.customerId.equals(ImUtils.getCurrentUser().getCustomerId())) {
                ImUtils.getCurrentUser().setIdentity(1);
                ChatRoomMessenger.sendMessage((MessageContent) ChatMessageFactory.createTextMessage(adminBean.notice, ChatRoomMessageType.SYSTEMNOTICE_SET_MANAGEMENTE.getType()));
            }
        } else if (type == ChatRoomMessageType.SERVICE_CANCEL_MANAGEMENT.getType()) {
            MessageAdminBean cancelAdminBean = (MessageAdminBean) bean;
            if (cancelAdminBean.customerId.equals(ImUtils.getCurrentUser().getCustomerId())) {
                ImUtils.getCurrentUser().setIdentity(0);
                ChatRoomMessenger.sendMessage((MessageContent) ChatMessageFactory.createTextMessage(cancelAdminBean.notice, ChatRoomMessageType.SYSTEMNOTICE_CANCEL_MANAGEMENT.getType()));
            }
        }
    }

    public void followAnchor(String anchorId, String liveRoomId, String customerId) {
        // Sends the follow request with action "1", customerId and anchorId; FollowCallback
        // handles the dialog, the push and the view updates.
        httpClient.request(ApiClient.getUserService().addOrCancelFans("1", customerId, anchorId), new FollowCallback(this,anchorId,customerId));
    }


    /**
     * For type 221 the view is told first. The frame URL is then blanked for the current user
     * (both the session user and the IM user) and for the anchor, each when the customer id
     * matches, so one message can clear both.
     */
    public void handleHeadFrameClear(int type, BaseBean bean) {
        if (type == 221) {
            MessageClearHeadStyleBean headStyleBean = (MessageClearHeadStyleBean) bean;
            listener2.onHeadFrameCleared(headStyleBean);
            if (headStyleBean != null && TextUtils.equals(headStyleBean.customerId, ImUtils.getCurrentUser().getCustomerId())) {
                User user = UserSessionManager.getCurrentUser();
                user.headFrameUrl = "";
                UserSessionManager.setCurrentUser(user);
                ImUtils.getCurrentUser().setHeadFrameUrl("");
            }
            if (headStyleBean != null && TextUtils.equals(headStyleBean.customerId, ImUtils.getAnchorInfo().getCustomerId())) {
                ImUtils.getAnchorInfo().setHeadFrameUrl("");
            }
        }
    }

    /**
     * Unlike sendUserMessage, the grade is always the user's own level, and identity and
     * anchorLevel are stored exactly as passed.
     */
    public void sendUserBean(int identity, int anchorLevel) {
        User user = UserSessionManager.getCurrentUser();
        if (user != null) {
            MessageUserBean bean = new MessageUserBean();
            bean.setName(user.nickName);
            bean.setUid(user.uid);
            bean.setCustomerId(user.customerId);
            bean.setPortrait(user.headPortraitUrl);
            bean.setGrade(user.customerLevel);
            bean.setIdentity(identity);
            bean.setAnchorLevel(anchorLevel);
            bean.setHeadFrameUrl(user.headFrameUrl);
            bean.setSex(user.sex);
            bean.setAppId(user.appId);
            bean.setNobleLevel(user.level);
            bean.setNewUserMark(user.anchorStatus != 2 && user.newUserMark);
            ImUtils.setCurrentUser(bean);
        }
    }

    /**
     * Uploads this single file with the given source id. The File is kept in UploadCallback so
     * that its local path can go into the image message.
     */
    public void  uploadImage(File file, String fromId) {
        ImageUploadUtils utils = new ImageUploadUtils();
        utils.setUploadListener(new UploadCallback(this,file));
        List<String> fileList = new ArrayList<>();
        fileList.add(file.getPath());
        utils.upload(fileList, fromId);
    }

    /**
     * Reads width and height from the local file, then submits the uploaded URI to the image
     * content check, whose callback sends or rejects the message. If the file cannot be opened or
     * decoded, the size stays unset and the check still runs.
     */
    public void sendImageMessage(String uri, String path) {
        MsgImageEntity msgImage = new MsgImageEntity();
        FileInputStream fis = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        try {
            fis = new FileInputStream(path);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            if (bitmap != null) {
                msgImage.setHeight(bitmap.getHeight());
                msgImage.setWidth(bitmap.getWidth());
            }
        } catch (Exception e) {
        } finally {
            ClickUtils2.closeQuietly(fis);
        }
        msgImage.setLocalUri(path);
        msgImage.setImageUri(uri);
        msgImage.setFull(true);
        ContentChecker.getInstance().checkImage(UserSessionManager.getCustomerId(), uri, new ImageMessageCallback(this,msgImage));
    }

    /**
     * A ban or an unban aimed at the current customer has the same effect: a delayed refreshBan
     * whose result decides chatAllowed. Messages about other customers are ignored.
     */
    public void handleShutupMessage(int type, BaseBean bean) {
        if (type == ChatRoomMessageType.SERVICE_SHUT_UP.getType() || type == ChatRoomMessageType.SERVICE_ALL_UNABLE_SPEAK.getType()) {
            MessageShutupBean shutupBean = (MessageShutupBean) bean;
            if (UserSessionManager.isLoggedIn()) {
                if (shutupBean.customerId.equals(UserSessionManager.getCustomerId())) requestRefreshBan();
            }
        } else if (type == ChatRoomMessageType.SERVICE_RELIEVE.getType() || type == ChatRoomMessageType.SERVICE_ALL_ABLE_SPEAK.getType()) {
            MessageShutupBean shutupBean = (MessageShutupBean) bean;
            if (UserSessionManager.isLoggedIn()) {
                if (shutupBean.customerId.equals(UserSessionManager.getCustomerId())) {
                    requestRefreshBan();
                }
            }
        }
    }

    /**
     * Luban compresses into getCompressDir(). Only non-empty paths that do not end in ".gif" in
     * lower case are compressed, and files of 500 KB or less are left as they are. Each result
     * goes to CompressCallback, which uploads it.
     */
    public void compressImages(final List<String> imgList) {
        Luban.with(context).load(imgList)
                .ignoreBy(500).setTargetDir(getCompressDir()).filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new CompressCallback(this)).launch();
    }

}
