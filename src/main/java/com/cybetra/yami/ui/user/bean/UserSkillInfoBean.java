package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * One skill of a voice actor, as the skill page shows it (skill/info).
 */
public class UserSkillInfoBean extends BaseBean {

    public String customerId;
    public String appId;
    public String nickName;
    public String headPortraitUrl;
    public int attentionStatus;         // 1 已关注
    public String customerSkillItemId;
    public String skillItemId;
    public String skillName;
    public String skillPrice;
    public String serviceUnit;
    public int serviceNum;
    public String skillParamDetail;
    public String skillCertifyImg;
    public String textIntroduce;
    public String voiceIntroduce;
    public int voiceIntroduceTime;
    /** Weekday key to "1" when orders are taken that day. */
    public Map<String, String> weekData;
    public String orderStartTime;
    public String orderEndTime;
    public String autoReceiveStatus;    // "1" 自动接单
    public List<SkillParam> skillParam;

    /**
     * A parameter of the skill and its chosen values.
     */
    public static class SkillParam {

        public String title;
        public String[] content;
    }
}
