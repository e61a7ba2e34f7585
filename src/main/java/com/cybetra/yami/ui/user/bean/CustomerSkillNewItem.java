/*
 * Public-field holder for one customer skill entry. It keeps the old* values next to the current
 * skillPrice and skillType, together with a list of discount rates and a list of SkillExtNew
 * entries. toString prints every field in declaration order.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

public class CustomerSkillNewItem extends BaseBean {
    public String customerSkillId;
    public String icon;
    public String oldDiscountRate;
    public String oldServiceUnit;
    public String oldSkillItemExtId;
    public String oldSkillPrice;
    public String oldSkillRange;
    public String switchStatus;
    public String skillItemName;
    public String skillItemId;
    public List<String> discontRateList;
    public String skillPrice;
    public String skillType;
    public List<SkillExtNew> skillExtList;
    public boolean isMajor;

    /**
     * String fields are wrapped in single quotes and lists use their own toString, so a null
     * string prints as 'null' and a null list as null, for example icon null gives icon='null'.
     */
    @Override
    public String toString() {
        return "{" +
                "customerSkillId='" + customerSkillId + '\'' +
                ", icon='" + icon + '\'' +
                ", oldDiscountRate='" + oldDiscountRate + '\'' +
                ", oldServiceUnit='" + oldServiceUnit + '\'' +
                ", oldSkillItemExtId='" + oldSkillItemExtId + '\'' +
                ", oldSkillPrice='" + oldSkillPrice + '\'' +
                ", oldSkillRange='" + oldSkillRange + '\'' +
                ", switchStatus='" + switchStatus + '\'' +
                ", skillItemName='" + skillItemName + '\'' +
                ", skillItemId='" + skillItemId + '\'' +
                ", discontRateList=" + discontRateList +
                ", skillPrice='" + skillPrice + '\'' +
                ", skillType='" + skillType + '\'' +
                ", skillExtList=" + skillExtList +
                ", isMajor=" + isMajor +
                '}';
    }
}
