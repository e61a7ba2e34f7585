package com.cybetra.yami.ui.live.model;

/** A PK invitation the anchor received: who invites, its length (1, 2 or 3 for 5, 10 or 15 minutes) and its id. */
public class PkReceiveBean {
    public String pkId;
    public String customerId;
    public String nickName;
    public String headPortraitUrl;
    public int duration;
}
