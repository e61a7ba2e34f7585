package com.cybetra.yami.ui.chatroom.model;

/**
 * The room's top gift sender (consumer) and top receiver (incomer).
 */
public class GiftHighestUserBean {

    public String consumerId;
    public String consumerHeadUrl;
    public String consumerScore;
    public String incomerId;
    public String incomerHeadUrl;
    public String incomerScore;
}
