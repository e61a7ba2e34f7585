package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The phone number from one-key login (user/shanyan/v2/phone).
 */
public class PhoneBean extends BaseBean {
    public String phone;
}
