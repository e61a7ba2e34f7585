package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Which task entries exist (task/existConf).
 */
public class TaskConfigBean extends BaseBean {
    /** 0 no task centre; 1 daily tasks, 2 novice tasks, 3 both (the task centre's tabs). */
    public int status;
}
