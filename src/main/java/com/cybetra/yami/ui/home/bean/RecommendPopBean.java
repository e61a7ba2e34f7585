package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A new user's recommendation popup (live/newbie/pop).
 */
public class RecommendPopBean extends BaseBean {
}
