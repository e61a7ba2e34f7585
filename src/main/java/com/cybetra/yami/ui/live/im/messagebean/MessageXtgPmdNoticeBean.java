/*
 * Holds a marquee notice whose four string fields are private and have getters but no setters.
 * From outside, the class offers read access only. The values themselves come in through whatever
 * fills the private fields.
 */
package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Star nameplate ("星冠") marquee: sendName gave receiveUserNickName the gift giftName.
 */
public class MessageXtgPmdNoticeBean extends BaseBean {

    private String sendName;
    private String sendUserHead;
    private String receiveUserNickName;
    private String giftName;

    public String getSendName() {
        return sendName;
    }

    public String getSendUserHead() {
        return sendUserHead;
    }

    public String getReceiveUserNickName() {
        return receiveUserNickName;
    }

    public String getGiftName() {
        return giftName;
    }
}
