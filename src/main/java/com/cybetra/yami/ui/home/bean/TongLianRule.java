package com.cybetra.yami.ui.home.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Whether the TongLian (UnionPay) channel is offered: isShow "1".
 */
public class TongLianRule extends BaseBean {

    public String isShow;
}
