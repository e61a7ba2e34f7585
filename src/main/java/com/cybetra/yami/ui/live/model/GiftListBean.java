package com.cybetra.yami.ui.live.model;

/**
 * A gift or prop of the room gift panel, keyed by giftBaseNo.
 */
public class GiftListBean {

    public String giftBaseNo;
    public String giftName;
    public String giftIcon;
    /** Price of one gift, in coins. */
    public long giftPrice;
    /** The gift panel tab the gift is listed under. */
    public String giftTypeName;
    /** How many the user owns (bag gifts). */
    public int giftNum;
    public java.util.List<GiftAssembleListBean> giftAssembleList;
}
