package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A followed anchor's live room. noticeState 1 means a live is announced for noticeTime (ms);
 * findHis 1 means the anchor can be found in another room.
 */
public class MyLiveCollectBean extends BaseBean {

    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public String signName;
    public String roomId;
    public String roomTitle;
    public String imgUrl;
    public String hotValue;
    public String chatTypeName;
    public String labelLeftColor;
    public String labelRightColor;
    public int noticeState;
    public long noticeTime;
    public int findHis;
}
