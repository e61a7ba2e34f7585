/*
 * Holds the home header configuration as two HomeConfigModule lists, games and modules.
 */
package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * 首页头部配置的Bean
 */
public class YWTopConfigBean extends BaseBean {

    public List<HomeConfigModule> gameList;
    public List<HomeConfigModule> modules;
}
