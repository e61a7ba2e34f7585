package com.cybetra.yami.ui.chatroom.model;

/**
 * A user waiting for a mic seat.
 */
public class WaitListBean {

    public String nickName;
    public String customerId;
    public String headPortraitUrl;
    public String headFrameUrl;
    public int age;
    public int sex;
    public int customerLevel;
    /**
     * 0 and 5 show no badge; 1 and 9 show their own.
     */
    public int manageLevel;
    public int micType;
}
