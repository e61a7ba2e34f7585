package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order notice. customerFlag "C" marks the user as the customer of the order.
 */
public class MsgOrderBean extends BaseBean {

    public String orderId;
    public String customerFlag;
}
