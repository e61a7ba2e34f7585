package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A voice actor's product shown before ordering (newOrder/dvProduct).
 */
public class OrderDisplayBean extends BaseBean {
}
