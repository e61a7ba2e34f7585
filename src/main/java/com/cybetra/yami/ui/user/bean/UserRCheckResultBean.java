package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Result of a real-name check (certify/queryCertify).
 */
public class UserRCheckResultBean extends BaseBean {
    /** 0 not submitted, 1 in review, 2 passed, 3 refused. */
    public int status;
    public String realName;
    public String credentialsNum;
}
