package com.quatatec.lib_component_common.im;

/**
 * The gift animation a room plays on entry, built from a tapped marquee.
 */
public class MessageGiftAnimationBean extends BaseBean {
    public String giftName;
    public int giftNum;
    public String receiveName;
    public String boxGiftFlag;
}
