package com.cybetra.yami.ui.live.model;

public class RefreshBanBean {

    /**
     * 0 when the user may chat.
     */
    public int banState;
}
