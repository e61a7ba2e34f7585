package com.cybetra.yami.ui.live.model;

public class LiveStateBean {

    /**
     * 1 while the user's own live is on air.
     */
    public int liveState;
}
