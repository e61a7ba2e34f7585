package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A task of the task centre (task/qryList).
 */
public class UserTaskBean extends BaseBean {
    public String taskId;
    public String taskName;
    /** What the task rewards, e.g. "音符x10". */
    public String bonusDesc;
    /** 0 not done, 1 done and the reward waits, 2 reward claimed. */
    public int status;
}
