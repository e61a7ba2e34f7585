package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A coupon (activityCoupon/queryMyCoupon, queryOrderCoupon).
 */
public class CouponBean extends BaseBean {
}
