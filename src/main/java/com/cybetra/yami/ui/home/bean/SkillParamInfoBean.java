package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A skill's order parameters (skill/param/info).
 */
public class SkillParamInfoBean extends BaseBean {
}
