package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The profile as the edit screen shows it. isModifySet "0" means the gender may still be set.
 * auditStatus: 0 under review, 1 passed, 2 refused.
 */
public class UserEditInfo extends BaseBean {

    public String nickName;
    public int gender;                  // 1 男
    public String birthday;
    public String starSign;
    public String signName;
    public String defaultHeadPortrait;
    public String headFrameUrl;
    public String isModifySet;
    public List<String> interestList;
    public List<AppearanceListBean> appearanceList;
    public ViceCardBean viceCard;

    /**
     * A profile picture and its review.
     */
    public static class AppearanceListBean {

        public long id;
        public Integer auditStatus;
        public String appearance;
        public String auditAppearance;
    }

    /**
     * The voice card picture and its review.
     */
    public static class ViceCardBean {

        public long id;
        public Integer auditStatus;
        public String appearance;
        public String auditAppearance;
    }
}
