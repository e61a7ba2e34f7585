package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A recharge option: amount in coins (yuan times 100), its price in yuan, an optional label and
 * whether it is preselected.
 */
public class RechargeConfigBean extends BaseBean {

    private int amount;
    private int rmbAmount;
    private String label;
    private boolean isDefault;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRmbAmount() {
        return rmbAmount;
    }

    public void setRmbAmount(int rmbAmount) {
        this.rmbAmount = rmbAmount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
