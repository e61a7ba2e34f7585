/*
 * Plain holder of five public string fields; it has no behaviour.
 */
package com.cybetra.yami.ui.live.model;

public class PkUserBean {
    public String customerId;
    public String appId;
    public String nickName;
    public String headPortraitUrl;
    public String roomId;
}
