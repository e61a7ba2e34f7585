/*
 * Public-field holder for a customer's identity and level figures; customerId is a boxed Long and
 * so may be null, while the other numeric fields default to zero.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class CustomerLevelBean extends BaseBean {
    public String customerAppId;
    public Long customerId;
    public String nickName;
    public String headPortraitUrl;
    public int vStatus;
    public long customerExperience;
    public int customerLevel;
    public long nextLevelExperience;
    public long currentLevelExperience;
    public long needExperienceNum;
}
