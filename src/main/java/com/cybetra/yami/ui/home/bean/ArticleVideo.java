package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A picture or video (video 1) of an online player's dynamics.
 */
public class ArticleVideo extends BaseBean {

    public String url;
    public int video;
}
