package com.cybetra.yami.ui.live.model;

/**
 * The live room's anchor and state. banState 0 lets the viewer chat; liveState 0 is off air.
 */
public class CurrentLiveInfoBean {

    public String anchorUid;
    public String anchorCustomerId;
    public int anchorLevel;
    public int anchorCustomerLevel;
    public String nickName;
    public String headPortraitUrl;
    public String headFrameUrl;
    public String liveTypeId;
    public int banState;
    public int liveState;
}
