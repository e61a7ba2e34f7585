package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order of the sent or received order lists.
 */
public class OrderBean extends BaseBean {
}
