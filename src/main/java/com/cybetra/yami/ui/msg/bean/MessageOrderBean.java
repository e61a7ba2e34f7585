package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order as the IM order cards show it (newOrder/detailOrderForIMList).
 */
public class MessageOrderBean extends BaseBean {
}
