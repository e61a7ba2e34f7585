package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * An extra attribute of a skill (skillExtList).
 */
public class SkillExtNew extends BaseBean {
}
