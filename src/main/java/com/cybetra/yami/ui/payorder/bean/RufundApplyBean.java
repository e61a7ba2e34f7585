package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of asking for a refund (order/refund/apply).
 */
public class RufundApplyBean extends BaseBean {
}
