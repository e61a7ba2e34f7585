package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Red dots of the task centre (task/redPoint).
 */
public class UserTaskNewPointBean extends BaseBean {
    /** 0 nothing to claim; 1 a daily reward, 2 a novice reward waits (the right tab's dot). */
    public int redPoint;
}
