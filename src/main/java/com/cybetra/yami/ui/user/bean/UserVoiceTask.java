package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A step of the voice-actor tasks; taskState 1 is done.
 */
public class UserVoiceTask extends BaseBean {

    public int customerTaskItemId;
    public int taskState;
}
