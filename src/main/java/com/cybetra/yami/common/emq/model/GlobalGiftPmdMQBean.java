/*
 * Holds one queue message's marquee payload in the public content field. getContent returns that
 * field, which is null when nothing set it.
 */
package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.base.BaseMQBean;
import com.quatatec.lib_component_common.im.MessageGiftMarqueeBean;

/**
 * PM009: site-wide gift marquee.
 */
public class GlobalGiftPmdMQBean extends BaseMQBean {

    public MessageGiftMarqueeBean content;

    public MessageGiftMarqueeBean getContent() {
        return content;
    }
}
