/*
 * A plain holder that is serialized whole: MessageEntityDao stores it as JSON and rebuilds it from
 * that JSON alone. Its fields are reached only through these accessors. targetId, senderId,
 * categoryId and direction have setters but no getters, so code outside this class can write them
 * but not read them back.
 */
package com.garrolia.pick.im.model;

/**
 * A private-chat message as it travels in a PickMessage's JSON. content holds the text, or the
 * payload as JSON, which msgContent holds as an object of type T.
 */
public class MessageEntity<T> {

    private String targetId;
    private String senderId;
    private int categoryId;
    private int direction;
    /**
     * sendTime is also copied into the SEND_TIME column by MessageEntityDao, on top of being in
     * the JSON.
     */
    private long sendTime;
    private int type;
    private String content;
    private String extra;
    private String business;
    /**
     * isMatchMsg is held as a String, not a boolean, so its value is kept as text.
     */
    private String isMatchMsg;
    /**
     * sendUser nests a full UserEntity inside the message JSON.
     */
    private UserEntity sendUser;
    /**
     * T is erased at runtime, so parsing with the raw MessageEntity class, as MessageEntityDao
     * does, gives no type for the payload.
     */
    private T msgContent;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getBusiness() {
        return business;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getIsMatchMsg() {
        return isMatchMsg;
    }

    public void setIsMatchMsg(String isMatchMsg) {
        this.isMatchMsg = isMatchMsg;
    }

    public UserEntity getSendUser() {
        return sendUser;
    }

    public void setSendUser(UserEntity sendUser) {
        this.sendUser = sendUser;
    }

    public T getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(T msgContent) {
        this.msgContent = msgContent;
    }
}
