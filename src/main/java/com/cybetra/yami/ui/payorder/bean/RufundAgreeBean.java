package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of agreeing to a refund (order/refund/agree).
 */
public class RufundAgreeBean extends BaseBean {
}
