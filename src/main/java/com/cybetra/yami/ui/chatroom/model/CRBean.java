package com.cybetra.yami.ui.chatroom.model;

/**
 * A party room as the header shows it.
 */
public class CRBean {

    public String roomId;
    public String chatRoomId;
    public String customerId;
    public String roomTitle;
    public String roomNotice;
    public String roomNoticeTitle;
    public String bizType;
    /**
     * 0 voice, 1 friends, 2 PK, 3 wedding.
     */
    public int linkMicMode;
    public int micMode;
    public int loginManageLevel;
    public int agoraUserId;
    public int attentionStatus;
    public boolean loveValueSwitch;
    public long hotValue;
    public long volumn;
}
