package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Reply of a follow: needPush 1 asks to suggest turning on notifications.
 */
public class FocusBean extends BaseBean {

    private int needPush;

    public int getNeedPush() {
        return needPush;
    }
}
