package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Match-call price per minute and whether the user has a free trial.
 */
public class TryChatBean extends BaseBean {

    private int productPrice;
    private boolean hasFreePermission;

    public int getProductPrice() {
        return productPrice;
    }

    public boolean isHasFreePermission() {
        return hasFreePermission;
    }
}
