package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A followed party room. lockState "1" is locked; roomSex 1 a male room.
 */
public class MyChatCollectBean extends BaseBean {

    public String roomId;
    public String roomName;
    public String roomTitle;
    public String imgUrl;
    public String lockState;
    public int roomSex;
    public String hotValue;
    public String chatTypeName;
    public String labelLeftColor;
    public String labelRightColor;
}
