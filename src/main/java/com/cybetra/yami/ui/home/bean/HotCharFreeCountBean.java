package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Free hot-chat messages left today.
 */
public class HotCharFreeCountBean extends BaseBean {

    public int freeX;
    public int freeY;
}
