package com.cybetra.yami.ui.chatroom.model;

public class CheckStatusBean {

    /**
     * "1" when the room can be entered without a password.
     */
    public String checkStatus;
}
