package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseBean;

/**
 * One gift of the gift headlines: who gave how many of which gift to whom.
 */
public class GiftRankItemBean extends BaseBean {
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String receiveCustomerId;
    public String receiveNickName;
    public String giftName;
    public String giftIcon;
    public int giftNum;
    /** 1 when the viewer follows the giver. */
    public int attentionStatus;
}
