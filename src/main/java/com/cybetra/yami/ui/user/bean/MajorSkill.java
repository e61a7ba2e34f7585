package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The skill a voice actor takes orders for first.
 */
public class MajorSkill extends BaseBean {

    public String customerSkillId;
    public String skillItemId;
    public String skillName;
}
