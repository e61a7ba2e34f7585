package com.cybetra.yami.ui.chatroom.view.im.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * A mic action of the host on customerId's seat: 1 invite, 2 take down, 3 ban, 4 lift the ban,
 * 5 lock, 6 unlock, 7 new agora id.
 */
public class MessageAnchorMicBean extends BaseBean {

    private int actionType;
    private int number;
    private String customerId;
    private String loginCustomerId;
    private int agoraUserId;
    /**
     * 1 when the user was kicked off the seat.
     */
    private int kickOutType;
    public double timestamp;

    public int getActionType() {
        return actionType;
    }

    public int getNumber() {
        return number;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public int getAgoraUserId() {
        return agoraUserId;
    }

    public int getKickOutType() {
        return kickOutType;
    }
}
