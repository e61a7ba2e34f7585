package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The default refund reasons.
 */
public class RefundReasonBean extends BaseBean {

    public String defaultReason;
}
