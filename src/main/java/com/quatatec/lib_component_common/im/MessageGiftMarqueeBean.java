package com.quatatec.lib_component_common.im;

/**
 * Site-wide gift marquee (MQTT PM009).
 */
public class MessageGiftMarqueeBean extends BaseBean {

    public String roomId;
    /**
     * 0 and 1 are live rooms, 2 is a party room.
     */
    public int roomType;
    public int giftNum;
    /**
     * "1" for a box gift.
     */
    public String boxGiftFlag;
    public String giftName;
    public String receiveName;
}
