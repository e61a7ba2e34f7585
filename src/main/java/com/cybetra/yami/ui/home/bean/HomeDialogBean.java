package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A popup of the home dialog queue: a picture and the link it opens.
 */
public class HomeDialogBean extends BaseBean {

    public String headPortraitUrl;
    public String sourceUrl;
}
