package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * 首页头部的模块Bean
 */
public class HomeConfigModule extends BaseBean {

    public String id;
    public String title;
    public String description;
    public String iconUrl;
    public String itemType;
    public String sortSeq;
    public int bizType;
    /** Height of a game card over its width. */
    public float lengthWidthRatio;
}
