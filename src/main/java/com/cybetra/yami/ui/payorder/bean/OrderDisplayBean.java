package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A voice actor's product shown before ordering (newOrder/dvProduct).
 */
public class OrderDisplayBean extends BaseBean {
    public String customerSkillId;
    public String skillName;
    public String skillPrice;           // coins per unit
    public String serviceUnit;          // the unit, e.g. "半小时"
}
