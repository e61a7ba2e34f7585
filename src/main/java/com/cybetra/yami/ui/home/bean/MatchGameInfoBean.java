package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * The room a quick match found and its game type ("1" canvas ... "7" five-in-a-row).
 */
public class MatchGameInfoBean extends BaseBean {

    public String roomId;
    public String gameType;
}
