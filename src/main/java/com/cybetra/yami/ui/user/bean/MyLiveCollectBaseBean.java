package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A page of followed anchors' live rooms and the total.
 */
public class MyLiveCollectBaseBean extends BaseBean {

    public int count;
    public List<MyLiveCollectBean> list;
}
