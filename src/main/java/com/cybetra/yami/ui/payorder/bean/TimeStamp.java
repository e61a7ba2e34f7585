package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The server's clock in milliseconds.
 */
public class TimeStamp extends BaseBean {

    public long timestamp;
}
