package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether the stored login session is still valid.
 */
public class NewUsercheckSessionBean extends BaseBean {

    private boolean tokenCheck;

    public boolean isTokenCheck() {
        return tokenCheck;
    }
}
