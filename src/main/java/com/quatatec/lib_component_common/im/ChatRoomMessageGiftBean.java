package com.quatatec.lib_component_common.im;

import java.io.Serializable;
import java.util.List;

/**
 * A gift sent in a room: the gift, its banner and the receivers.
 */
public class ChatRoomMessageGiftBean extends BaseBean {

    /**
     * 1 when the gift went to every mic ("全麦").
     */
    public int allMacFlag;
    public MessageGiftBannerBean bannerMsgVO;
    public GiftMsgVO giftMsgVO;
    public List<ReceiverBean> receiverList;

    public GiftMsgVO getGiftMsgVO() {
        return giftMsgVO;
    }

    public static class GiftMsgVO implements Serializable {
        public String giftIcon;
    }

    public static class ReceiverBean implements Serializable {
        public String receiveHeadUrl;
        public String receiveNickName;
    }
}
