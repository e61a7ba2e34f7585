package com.quatatec.lib_component_common.im;

/**
 * The banner shown for a sent gift, one per receiver.
 */
public class MessageGiftBannerBean extends BaseBean {

    public String bannerUrl;
    public int giftNum;
    public int bannerCount;
    public String receiveUserHead;
    public String receiveUserNickName;
    public long timeStamp;
}
