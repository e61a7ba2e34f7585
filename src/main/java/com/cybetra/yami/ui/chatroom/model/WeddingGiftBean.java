package com.cybetra.yami.ui.chatroom.model;

import java.io.Serializable;

public class WeddingGiftBean implements Serializable {

    /**
     * 1 the plane gift, 2 the flower ball gift.
     */
    public int type;
    public String giftNo;
    public String giftIcon;

    public int getType() {
        return type;
    }
}
