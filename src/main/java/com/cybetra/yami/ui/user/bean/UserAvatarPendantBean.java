package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A head frame the user owns; isSelected is the local pick.
 */
public class UserAvatarPendantBean extends BaseBean {

    public long customerHeadFrameId;
    public String headFrameUrl;
    public boolean isSelected;
}
