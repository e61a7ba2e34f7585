package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of refusing a refund (order/refund/refuse).
 */
public class RufundRefuseBean extends BaseBean {
}
