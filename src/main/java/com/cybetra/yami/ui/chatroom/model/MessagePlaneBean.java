package com.cybetra.yami.ui.chatroom.model;

import com.quatatec.lib_component_common.im.BaseBean;

/**
 * The wedding plane message sent to the room: type 1 reminds the groom, 2 is the plane gift.
 */
public class MessagePlaneBean extends BaseBean {

    private int planeType;
    private String weddingRoundId;

    public void setPlaneType(int planeType) {
        this.planeType = planeType;
    }

    public void setWeddingRoundId(String weddingRoundId) {
        this.weddingRoundId = weddingRoundId;
    }
}
