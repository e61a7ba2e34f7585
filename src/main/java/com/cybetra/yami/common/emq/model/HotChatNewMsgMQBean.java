/*
 * Holds one queue message whose content gives a headline's id, sender nickname, avatar URL and
 * text. The getters return the public fields unchanged.
 */
package com.cybetra.yami.common.emq.model;

import com.quatatec.lib_component_common.base.BaseMQBean;

/**
 * PM005: a new headline message in the hot-chat room.
 */
public class HotChatNewMsgMQBean extends BaseMQBean {

    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * This is the id that a later removal message names as its own id.
         */
        public long hid;
        public String nickName;
        public String headPortraitUrl;
        public String content;

        public long getHid() {
            return hid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
