package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A voice actor (大V) with one skill, as the voice-actor lists show it.
 */
public class DavListInfoBean extends BaseBean {

    public String customerId;
    public String nickName;
    public String coverUrl;
    public String customerSkillId;
    public String skillItemName;
    public String labelLeftColor;
    public String labelRightColor;
    public double price;
    public String unitName;
    public String scoreTotal;
    public String voiceUrl;
    public double voiceTime;
    public int recommendedStatus;       // 1 推荐
}
