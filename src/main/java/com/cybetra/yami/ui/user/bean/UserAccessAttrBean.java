package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A recent visitor of the user's page.
 */
public class UserAccessAttrBean extends BaseBean {

    public long customerId;
    public String nickName;
    public String headPortraitUrl;
}
