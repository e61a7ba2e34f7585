package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A task of the task centre (task/qryList): status 0 to do, 1 reward ready, 2 reward taken.
 */
public class UserTaskBean extends BaseBean {

    public String taskId;
    public String taskName;
    public String bonusDesc;
    public int status;
}
