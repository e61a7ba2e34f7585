package com.cybetra.yami.ui.chatroom.model;

/** The phase a wedding room is at (1 to 5) and its name, as the server gives them. */
public class WeddingPhaseBean {
    public int phase;
    public String phaseName;
}
