package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A page of the gift headlines; first is the richest gift, shown large above the list.
 */
public class GiftRankListReusltBean extends BaseBean {
    public GiftRankItemBean first;
    public List<GiftRankItemBean> list;
}
