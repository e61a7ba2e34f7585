package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A matched voice-call order, from the match request and from the IM notices about it. type is
 * the notice kind (1 matched, 2 cancelled, 3/4 charge notices, 5 no match). Passed between screens
 * as a Serializable extra.
 */
public class MakeOrderBean extends BaseBean {

    public String businessCode;
    public String message;
    private int type;
    private String orderId;
    private String notifyRequestId;
    private String customerId;
    private String customerNickname;
    private String customerAvatar;
    private String voiceActorId;
    private String voiceActorNickname;
    private String voiceActorAvatar;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNotifyRequestId() {
        return notifyRequestId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public String getCustomerAvatar() {
        return customerAvatar;
    }

    public String getVoiceActorId() {
        return voiceActorId;
    }

    public String getVoiceActorNickname() {
        return voiceActorNickname;
    }

    public String getVoiceActorAvatar() {
        return voiceActorAvatar;
    }
}
