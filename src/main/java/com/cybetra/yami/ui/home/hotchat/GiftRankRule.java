package com.cybetra.yami.ui.home.hotchat;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The rules of the gift headlines, shown by the help popup.
 */
public class GiftRankRule extends BaseBean {
    public String title;
    public String content;
}
