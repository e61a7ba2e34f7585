/*
 * Wraps one boolean, chatLimit, which stays false until it is set.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class ChatLimitBean extends BaseBean {

    /**
     * chatLimit : true
     */

    private boolean chatLimit;

    public boolean isChatLimit() {
        return chatLimit;
    }

    public void setChatLimit(boolean chatLimit) {
        this.chatLimit = chatLimit;
    }
}
