package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The order settings of a voice actor: the main skill and the service end time ("HH:mm").
 */
public class SkillInfoNewOuter extends BaseBean {

    public MajorSkill majorSkill;
    public String endServiceTimeStr;
    /** Order taking, auto-receive within the service time, and matching: "1" on. */
    public String receiveSwitch;
    public String autoReceiveStatus;
    public String matchingSwitch;
    public String startServiceTimeStr;
    /** The weekdays the service time repeats on, "1" Monday ... "7" Sunday, comma separated. */
    public String repeatDays;
    /** The voice actor's skills, the ones a post can be linked to. */
    public List<CustomerSkillNewItem> skillList;
}
