/*
 * A plain holder filled and read by MessageReadReceiptEntityDao in the column order BELONGS,
 * SEND_ID, READ_TIME. It has no id field, so row ids are not kept on it.
 */
package com.garrolia.pick.im.model;

/**
 * A read receipt: sendId read belongs' messages up to readTime.
 */
public class MessageReadReceiptEntity {

    private String belongs;
    private String sendId;
    private long readTime;

    public String getBelongs() {
        return belongs;
    }

    public void setBelongs(String belongs) {
        this.belongs = belongs;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
