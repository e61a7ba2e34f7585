package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of an order action (start, confirm, cancel, finish ...).
 */
public class ReceiverOrderBean extends BaseBean {
}
