package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A ranking banner (appConfigData/bannerQuery).
 */
public class RankSwitchBean extends BaseBean {
}
