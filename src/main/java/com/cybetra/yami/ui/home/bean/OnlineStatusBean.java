package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.HashMap;

/**
 * Online state per customer id.
 */
public class OnlineStatusBean extends BaseBean {

    public HashMap<String, Integer> onlineStatus;
}
