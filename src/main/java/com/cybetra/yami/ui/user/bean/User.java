package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The signed-in account, as login and register return it; cached by UserSessionManager. age is
 * boxed: the session unboxes it with intValue().
 */
public class User extends BaseBean {

    public String uid;
    public String customerId;
    public String customerAppId;
    public String appId;
    public String tokenCode;
    public String loginSessionId;
    /** "LOGIN" or "REGISTER". */
    public String loginOrRegister;
    /** The login needs the Shumei risk check first. */
    public boolean simuCheck;
    public String phone;
    public boolean bindPhone;
    public String appleId;
    public String qqOpenId;
    public String wechatOpenId;
    public String nickName;
    public String headPortraitUrl;
    public String headFrameUrl;
    public String signName;
    public int sex;                     // 1 男, 0 女
    public Integer age;
    public int customerLevel;
    public int level;                   // 贵族等级
    public String nobleIconUrl;
    public int anchorStatus;            // 2 主播
    public int vStatus;                 // 2 声优
    public int applyBigvStatus;
    public int identityStatus;
    public int fansNum;
    public int attentionNum;
    public String rechargeAmounts;
    public boolean newUserMark;
    public boolean newUserFloatWin;
}
