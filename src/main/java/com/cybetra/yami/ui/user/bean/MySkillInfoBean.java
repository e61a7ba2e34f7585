package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The user's skills: the ones still locked and the ones unlocked.
 */
public class MySkillInfoBean extends BaseBean {

    public List<CustomerSkillNewItem> lockList;
    public List<CustomerSkillNewItem> unlockList;
}
