package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A system message: title, HTML content, an optional picture and link, and when it was sent (ms).
 */
public class SysMessage extends BaseBean {

    public String title;
    public String messageContent;
    public String backgroundImageUrl;
    public String targetUrl;
    public long bespeakSendTime;
}
