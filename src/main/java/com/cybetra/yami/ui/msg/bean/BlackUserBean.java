package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A blacklisted user and when they were added (ms).
 */
public class BlackUserBean extends BaseBean {

    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String sex;                  // "1" 男
    public int age;
    public int customerLevel;
    public int anchorLevel;
    public int anchorStatus;            // 2 主播
    public int vstatus;                 // 2 声优
    public long createTime;
}
