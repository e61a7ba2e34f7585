package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The current richest giver shown at the top of the riche rank.
 */
public class RicheHeadLineBean extends BaseBean {
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String content;
}
