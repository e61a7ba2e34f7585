package com.cybetra.yami.ui.chatroom.model;

public class CRMicWaitBean {
    /** The user's own seat number (0: none). */
    public int number;
    /** 1 while the user waits in the queue. */
    public int inQueue;
    public int loginManageLevel;
    public int linkMicMode;
    public int micFree;
    public int micFreeMan;
    public int micFreeWoMan;
    public java.util.List<WaitListBean> waitList;
}
