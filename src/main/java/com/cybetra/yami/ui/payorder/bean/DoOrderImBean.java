package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of placing an order (newOrder/saveOrder).
 */
public class DoOrderImBean extends BaseBean {
}
