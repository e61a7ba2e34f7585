package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

/**
 * A UnionPay (云闪付) order; tn is the transaction number for the pay SDK.
 */
public class YlYsfInfo extends BaseBean {

    public AppPayRequest appPayRequest;

    public static class AppPayRequest {

        public String tn;
    }
}
