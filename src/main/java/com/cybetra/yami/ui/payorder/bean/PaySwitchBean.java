package com.cybetra.yami.ui.payorder.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * Which payment channels are on (the dictionary's pay switch codes).
 */
public class PaySwitchBean extends BaseBean {

    public int qmyw_alipay;
    public int qmyw_weixin;
    public int qmyw_chinaums;
}
