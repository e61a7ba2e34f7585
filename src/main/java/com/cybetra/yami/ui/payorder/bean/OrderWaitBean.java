package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * State of an order waiting to be taken (newOrder/waitOrder).
 */
public class OrderWaitBean extends BaseBean {
}
