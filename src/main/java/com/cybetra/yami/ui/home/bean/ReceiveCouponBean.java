package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of claiming a coupon (activityCoupon/receiveCoupon).
 */
public class ReceiveCouponBean extends BaseBean {
}
