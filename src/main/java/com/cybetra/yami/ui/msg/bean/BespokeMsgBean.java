package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A booking message (userMessage/getBookingMessage).
 */
public class BespokeMsgBean extends BaseBean {
}
