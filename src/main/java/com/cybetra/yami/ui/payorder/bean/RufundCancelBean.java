package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of cancelling a refund (order/refund/cancel).
 */
public class RufundCancelBean extends BaseBean {
}
