/*
 * Holds the signed-in user's profile-centre values as public fields, with no behaviour. Status
 * fields are int codes, and the meanings known for some of them are noted beside each field.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The signed-in user's own profile centre (queryCustomerCenter), cached by UserSessionManager.
 */
public class CustomerCenterBean extends BaseBean {

    /**
     * customerId is numeric, and customerAppId is a separate string id.
     */
    public long customerId;
    public String customerAppId;
    public String nickName;
    public String headPortraitUrl;
    public String headFrameUrl;
    public String signName;
    public int sex;                     // 1 男
    public int age;
    public int customerLevel;
    public int anchorStatus;            // 2 主播
    public int vStatus;                 // 2 声优
    public int applyBigvStatus;
    public int identityStatus;          // 0 未认证, 1 审核中, 2 已认证, 3 未通过
    public int isPp;
    public int enterRoomAuthOn;
    public int rechargeStatus;
    /**
     * This is kept as a String, not as a number or a list.
     */
    public String rechargeAmounts;
    public int attentionNum;
    public int fansNum;
    public int visitNum;
    public int uvNum;
    public int taskNum;
    public int couponStatus;
    public int invisible;               // 1 隐身
    /**
     * This setting is a separate field from invisible, with 1 marked as full invisibility.
     */
    public int invisibleSetting;        // 1 完全隐身
}
