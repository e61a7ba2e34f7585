package com.quatatec.lib_component_common.im;

import java.io.Serializable;

/**
 * Base of the chat-room IM message beans: the message type, the room it was sent to and the
 * sender's profile.
 */
public class BaseBean implements Serializable {

    public int type;
    public String targetId;
    public MessageUserBean sendUser;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MessageUserBean getSendUser() {
        return sendUser;
    }

    public void setSendUser(MessageUserBean sendUser) {
        this.sendUser = sendUser;
    }
}
