package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A party room's card: the room, its owner and whether the user follows it (isCollect 1).
 */
public class PartyDetailBean extends BaseBean {

    public String roomId;
    /** The room owner. */
    public String customerId;
    public String roomAppId;
    public String roomTitle;
    public String imgUrl;
    public String chatTypeName;
    public String labelLeftColor;
    public String labelRightColor;
    public String roomNoticeTitle;
    public String roomNotice;
    public String nickName;
    public String headPortraitUrl;
    public String signName;
    public int isCollect;
}
