package com.cybetra.yami.ui.chatroom.model;

public class CRStepResultBean {
    /** The friends-mode step the room is at now (1 to 4). */
    public int step;
}
