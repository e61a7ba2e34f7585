package com.cybetra.yami.ui.chatroom.model;

import com.cybetra.yami.ui.live.model.CRSelectInfoBean;

/**
 * One mic seat of a party room. number is the seat number from 1 (the host); an empty seat has
 * an empty customerId.
 */
public class CRMicListBean {

    public int number;
    /**
     * 0 free, 1 taken, 2 locked.
     */
    public int micState;
    public String uid;
    public String customerId = "";
    public String nickName;
    public String headPortraitUrl;
    public String headFrameUrl;
    public String cardUrl;
    public int sex;
    public int agoraUserId;
    /**
     * 1 when the seat's mic is banned.
     */
    public int banMicState;
    public int micSwitch;
    public int volume;
    public long loveValue;
    public boolean hasCap;
    public boolean mvpFlag;
    public boolean isCountDown;
    public long countdown;
    public int seconds;
    public double timestamp;
    public CRSelectInfoBean selectUser;

    public CRMicListBean() {
    }

    public CRMicListBean(int number, int micState) {
        this.number = number;
        this.micState = micState;
    }

    /**
     * Whether the seat holds the given agora user id (in its string form); a seat without a user
     * holds none.
     */
    public boolean equalsId(String agoraId) {
        return agoraUserId != 0 && String.valueOf(agoraUserId).equals(agoraId);
    }

    /**
     * Frees the seat: the user leaves it. Love value, cap and selection stay for the callers to
     * reset.
     */
    public void release() {
        micState = 0;
        uid = null;
        customerId = "";
        nickName = null;
        headPortraitUrl = null;
        headFrameUrl = null;
        cardUrl = null;
        sex = 0;
        agoraUserId = 0;
        banMicState = 0;
        micSwitch = 0;
        volume = 0;
        isCountDown = false;
        countdown = 0;
        seconds = 0;
    }
}
