package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The shop's currency balance (gift/shop/currency).
 */
public class CatBalanceBean extends BaseBean {
}
