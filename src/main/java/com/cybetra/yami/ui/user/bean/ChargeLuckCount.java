package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * How many lottery draws a recharge earns.
 */
public class ChargeLuckCount extends BaseBean {

    private int count;

    public int getCount() {
        return count;
    }
}
