package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order's evaluation (order/orderEvaluation).
 */
public class CommentBean extends BaseBean {
}
