package com.cybetra.yami.ui.msg.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.List;

/**
 * A page of the blacklist (blacklist/query).
 */
public class BlackListBean extends BaseBean {
    public int total;
    public List<BlackUserBean> list;
}
