package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.base.BaseMQBean;

/**
 * PM006: a headline was removed; id is the headline's hid.
 */
public class HotChatRemoveMQBean extends BaseMQBean {

    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        public long id;

        public long getId() {
            return id;
        }
    }
}
