package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A skill category of the voice actors.
 */
public class CategoryBean extends BaseBean {

    public String skillItemId;
    public String skillItemName;
    public String imageUrl;
}
