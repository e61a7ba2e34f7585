package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The user's withdrawable balance (alipay/queryAccount).
 */
public class MyBalanceBean extends BaseBean {
    /** Red notes (decibels) that can be exchanged. */
    public double fbNum;
}
