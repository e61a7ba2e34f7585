package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

import java.util.Map;

/**
 * A ChinaUMS Alipay order; appPayRequest is handed to the pay SDK as JSON.
 */
public class YlAlipayInfo extends BaseBean {

    public Map<String, Object> appPayRequest;
}
