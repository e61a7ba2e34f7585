package com.garrolia.pick.im.model;

/**
 * An order message payload: the order's status, its number and the status text.
 */
public class MsgBaseOrderEntity {

    private int status;
    private String orderNo;
    private String statusText;

    public MsgBaseOrderEntity(int status, String orderNo, String statusText) {
        this.status = status;
        this.orderNo = orderNo;
        this.statusText = statusText;
    }
}
