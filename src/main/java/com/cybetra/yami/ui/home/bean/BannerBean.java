package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A banner or splash ad: its picture and the link it opens.
 */
public class BannerBean extends BaseBean {

    public String imageUrl;
    public String url;
}
