package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order's details (newOrder detail).
 */
public class OrderDetailNew extends BaseBean {

    public String orderId;
}
