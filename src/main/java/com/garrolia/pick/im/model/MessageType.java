package com.garrolia.pick.im.model;

/**
 * Private-chat message types, carried as the int "type" of a MessageEntity.
 */
public enum MessageType {
    TYPE_UNKNOWN(0),
    TYPE_TEXT(1),
    TYPE_PIC(2),
    TYPE_VOICE(3),
    TYPE_VIDEO(4),
    TYPE_GIFT(5),
    TYPE_NOTIFY(6),
    TYPE_NOTIFY_EVALUATE(7),
    TYPE_SUBSCRIBE(8),
    TYPE_ORDER_SERVICE(9),
    TYPE_ORDER_STATE(10),
    TYPE_ORDER_STATUS(11),
    TYPE_MATCH_CHARGE(12);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type with this value; TYPE_UNKNOWN for any value not listed.
     */
    public static MessageType getMessageType(int value) {
        for (MessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TYPE_UNKNOWN;
    }
}
