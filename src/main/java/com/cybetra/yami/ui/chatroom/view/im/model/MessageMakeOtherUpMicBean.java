/*
 * Carries the details of one user the host put on a seat: the room and seat number, the user's ids
 * and name, portrait, hover and frame images, sex, agora id, mic ban state and love value. These
 * are exposed through read-only getters, and only timestamp is a public field that can be written
 * directly.
 */
package com.cybetra.yami.ui.chatroom.view.im.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * The host put this user on seat number of room roomId.
 */
public class MessageMakeOtherUpMicBean extends BaseBean {

    private String roomId;
    private int number;
    private String uid;
    private String customerId;
    private String nickName;
    private String headPortraitUrl;
    private String headPortraitHoverUrl;
    private String headFrameUrl;
    private int sex;
    private int agoraUserId;
    private int banMicState;
    private long loveValue;
    /**
     * This is the only field writable from outside, and it is a double, unlike the long timestamp
     * of MicCountDownBean.
     */
    public double timestamp;

    public String getRoomId() {
        return roomId;
    }

    public int getNumber() {
        return number;
    }

    public String getUid() {
        return uid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getHeadPortraitHoverUrl() {
        return headPortraitHoverUrl;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public int getSex() {
        return sex;
    }

    public int getAgoraUserId() {
        return agoraUserId;
    }

    public int getBanMicState() {
        return banMicState;
    }

    public long getLoveValue() {
        return loveValue;
    }
}
