package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Game resource settings; game_resource_5 holds a GameResBean as a JSON string.
 */
public class GameResConfigBean extends BaseBean {

    public String game_resource_5;
}
