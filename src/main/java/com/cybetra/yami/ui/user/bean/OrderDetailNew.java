package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order's details (newOrder detail).
 */
public class OrderDetailNew extends BaseBean {
    public String nickName;             // the other party of the order
    public String headPortraitUrl;
    public String skillName;
    public String orderNum;             // how many units were ordered
    public String totalPrice;
    public String orderStatusName;      // the order's state, as shown

    public String orderId;
}
