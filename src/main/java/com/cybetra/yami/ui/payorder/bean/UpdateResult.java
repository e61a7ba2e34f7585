package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of saving a skill (skill/v2/updateSkillInfo).
 */
public class UpdateResult extends BaseBean {
}
