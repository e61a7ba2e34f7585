package com.quatatec.lib_component_common.im;

/**
 * Chat-room message types, carried as the int type of each message. The room controllers also
 * match some types by raw value (102 to 119, 205, 206, 221, 340, 341, 346, 601, 1105), which
 * none of these take. USER_MIC to KICK_OUT_MIC_LIST are the party room's seat and mode messages
 * (ChatRoomMessageHandler).
 */
public enum ChatRoomMessageType {
    TEXT_TYPE(1),
    IMAGE_TYPE(2),
    CHAT_ROOM_USER_ENTER(3),
    SHARE_TYPE(4),
    ATTENTION_TYPE(5),
    ATTENTION_SENDGIFT_TYPE(6),
    ATTENTION_SUCCEED_TYPE(7),
    NOTICE_TYPE(8),
    TOPIC_TYPE(9),
    SYSTEMNOTICE_TYPE(10),
    SYSTEMNOTICE_SET_MANAGEMENTE(11),
    SYSTEMNOTICE_CANCEL_MANAGEMENT(12),
    LOCAL_TOPIC_TYPE(13),
    SERVICE_SYSTEM(100),
    SERVICE_SET_MANAGEMENT(105),
    SERVICE_CANCEL_MANAGEMENT(106),
    SERVICE_TOPIC(107),
    SERVICE_SHUT_UP(111),
    SERVICE_RELIEVE(112),
    SERVICE_ALL_UNABLE_SPEAK(113),
    SERVICE_ALL_ABLE_SPEAK(114),
    USER_MIC(120),
    ANCHOR_MIC(121),
    MAKE_OTHER_UP_MIC(122),
    MIC_COUNT_DOWN(123),
    CARD_IMG(124),
    SWITCH_ROOM_TYPE(125),
    USER_MATE(126),
    CHOOSE_USER(127),
    KICK_OUT_MIC_LIST(128),
    DRAW_SYSTEM(600);

    private final int type;

    ChatRoomMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
