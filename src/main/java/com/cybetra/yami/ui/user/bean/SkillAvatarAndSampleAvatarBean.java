package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The user's skill photo and the sample photo shown beside it.
 */
public class SkillAvatarAndSampleAvatarBean extends BaseBean {

    public String skillHeadPortraitUrl;
    public String photoDemonstration;
}
