/*
 * Carries one user's own mic action on a seat, with the acting user's ids, agora id, ban state,
 * love value and hover image. Unlike the host's mic message, the action, seat, both customer ids
 * and the acting uid can be set after creation, so a caller can fill them in locally. The
 * remaining fields are only read.
 */
package com.cybetra.yami.ui.chatroom.view.im.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * A mic action of a user on seat number: 1 and 3 up, 2 down, 7 refused an invite from
 * customerId. loginCustomerId is the user who acts.
 */
public class MessageUserMicBean extends BaseBean {

    private int actionType;
    private int number;
    private String customerId;
    private String loginCustomerId;
    private String loginUid;
    private int agoraUserId;
    private int banMicState;
    private long loveValue;
    private String headPortraitHoverUrl;
    /**
     * This is public like the timestamps of the other mic messages, so it is read and written
     * without accessors.
     */
    public double timestamp;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public void setLoginUid(String loginUid) {
        this.loginUid = loginUid;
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

    public String getHeadPortraitHoverUrl() {
        return headPortraitHoverUrl;
    }
}
