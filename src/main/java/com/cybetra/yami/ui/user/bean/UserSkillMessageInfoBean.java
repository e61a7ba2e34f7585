package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Unread notices about the user's skills (skill/message/list).
 */
public class UserSkillMessageInfoBean extends BaseBean {
}
