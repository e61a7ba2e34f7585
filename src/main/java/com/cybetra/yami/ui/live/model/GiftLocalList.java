/*
 * Pairs the user's coin balance with a list of gift panel entries.
 */
package com.cybetra.yami.ui.live.model;

public class GiftLocalList {
    /** The user's coins. */
    public long balance;
    public java.util.List<GiftListBean> giftList;
}
