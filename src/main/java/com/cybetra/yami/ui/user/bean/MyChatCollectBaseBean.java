package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A page of followed party rooms and the total.
 */
public class MyChatCollectBaseBean extends BaseBean {

    public int count;
    public List<MyChatCollectBean> list;
}
