package com.cybetra.yami.ui.community.model;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether the dynamic tab shows its red dot: isRed "1" shows it.
 */
public class DynamicRedModel extends BaseBean {

    public String isRed;
}
