package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * The top modules of the home page.
 */
public class TopConfigBean extends BaseBean {

    public List<HomeConfigModule> modules;
}
