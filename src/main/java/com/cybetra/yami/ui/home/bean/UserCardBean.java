package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The other side's card in a match call; attentionStatus 1 once followed.
 */
public class UserCardBean extends BaseBean {

    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String signName;
    public int attentionStatus;
}
