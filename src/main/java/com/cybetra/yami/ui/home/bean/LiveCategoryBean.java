package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A room category (a party or live tab).
 */
public class LiveCategoryBean extends BaseBean {

    public String liveTypeId;
    public String typeName;
}
