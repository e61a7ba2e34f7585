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
    /**
     * This is a boxed value, so it may be null. Check it before unboxing to avoid a
     * NullPointerException.
     */
    public Double lengthWidthRatio;
}
