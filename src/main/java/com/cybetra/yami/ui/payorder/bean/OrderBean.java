package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An order of the sent or received order lists.
 */
public class OrderBean extends BaseBean {
    public String orderId;
    public String nickName;             // the other party of the order
    public String headPortraitUrl;
    public String skillName;
    public String totalPrice;
    public String orderStatusName;      // the order's state, as shown
}
