/*
 * One customer's value, read through getValue or the public field.
 */
package com.cybetra.yami.ui.chatroom.model;

public class CRMicLoveInfoBean {

    public String customerId;
    public long value;

    public long getValue() {
        return value;
    }
}
