package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Draws left of the first-recharge lottery (firstCharge/qryDrawBalance).
 */
public class LuckBalanceBean extends BaseBean {
}
