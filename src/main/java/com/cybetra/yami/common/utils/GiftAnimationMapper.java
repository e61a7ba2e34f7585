package com.cybetra.yami.common.utils;

import com.quatatec.lib_component_common.im.MessageGiftAnimationBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;

/**
 * Turns a tapped gift marquee into the gift animation the room plays on entry.
 */
public class GiftAnimationMapper {

    public MessageGiftAnimationBean toAnimationBean(MessageGiftMarqueeBean marquee) {
        MessageGiftAnimationBean bean = new MessageGiftAnimationBean();
        bean.giftName = marquee.giftName;
        bean.giftNum = marquee.giftNum;
        bean.receiveName = marquee.receiveName;
        bean.boxGiftFlag = marquee.boxGiftFlag;
        return bean;
    }
}
