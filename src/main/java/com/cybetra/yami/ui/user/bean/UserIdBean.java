package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The customer id reserved for a new account.
 */
public class UserIdBean extends BaseBean {

    public String customerId;
}
