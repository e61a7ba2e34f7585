package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An exchange option, shown by its price text.
 */
public class ChargeConfigItem extends BaseBean {

    public String price;

    public String getPrice() {
        return price;
    }
}
