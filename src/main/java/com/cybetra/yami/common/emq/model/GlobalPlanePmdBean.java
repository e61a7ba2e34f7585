package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;

/**
 * An airplane marquee; it shares the marquee queue and tap handling with the gift marquees, so it
 * is a MessageGiftMarqueeBean. A plane names no gift room type (0 to 2), so a tap on it takes the
 * plane's own branch and opens its party room without replaying a gift.
 */
public class GlobalPlanePmdBean extends MessageGiftMarqueeBean {

    public GlobalPlanePmdBean() {
        roomType = -1;
    }
}
