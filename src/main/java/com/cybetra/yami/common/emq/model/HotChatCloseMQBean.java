/*
 * The content type has no fields, so the message carries no data beyond its arrival.
 */
package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.base.BaseMQBean;

/**
 * PM007: the hot-chat room was closed.
 */
public class HotChatCloseMQBean extends BaseMQBean {

    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
    }
}
