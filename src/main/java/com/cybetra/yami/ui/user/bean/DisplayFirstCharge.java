/*
 * Holds rechargeStatus as an int and status as a string behind plain accessors; rechargeStatus
 * defaults to 0 and so reads as not yet claimed until it is set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class DisplayFirstCharge extends BaseBean {
    //1:表示已经领取 其余表示未领取
    private int rechargeStatus;
    //还在活动期间
    private String status;

    public int getRechargeStatus() {
        return rechargeStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setRechargeStatus(int rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
