package com.cybetra.yami.ui.live.im.messagebean;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * Type 107: the room topic; isNew marks a changed topic.
 */
public class MessageTopicBean extends BaseBean {

    public String topic;
    public boolean isNew;
}
