/*
 * Public-field holder for a customer id, a phone string and a remark.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class LoginDeviceProbing extends BaseBean {
    public String customerId;
    public String phone;
    public String remark;//备注
}
