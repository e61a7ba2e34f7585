package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A user's personal home page (queryCustomerHome). vStatus, identityStatus and attentionStatus are
 * boxed: the page unboxes them with intValue().
 */
public class CustomerHomeBean extends BaseBean {

    public long viewCustomerId;
    public String viewUid;
    public String customerAppId;
    public String nickName;
    public String headPortraitUrl;
    public String headFrameUrl;
    public int sex;
    public String starSign;
    public List<String> interestList;
    public String soundGuideCard;
    public List<ExpertSkillBean> skillList;
    public int anchorStatus;
    public Integer vStatus;             // 2 声音认证
    public Integer identityStatus;      // 2 实名认证
    public Integer attentionStatus;     // 1 已关注
    public int customerLevel;
    public int enterRoomAuthOn;
    public int isPp;
    public int rechargeStatus;
    public String shareTitle;
    public String shareContent;
    public String shareIconUrl;
    public String shareLinkUrl;

    /**
     * One skill on the home page.
     */
    public static class ExpertSkillBean {

        public String customerSkillId;
        public String skillId;
        public String skillName;
        public String skillVoiceUrl;
    }
}
