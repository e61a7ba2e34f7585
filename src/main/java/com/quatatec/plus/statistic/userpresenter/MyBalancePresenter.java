/*
 * Requests the wallet balance for the given customer id and hands the reply, together with this
 * presenter, to MyBalanceCallback.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.quatatec.plus.statistic.contract.BalanceMvp;

/** The wallet's balances (alipay/queryAccount). */
public class MyBalancePresenter extends BasePresenter<BalanceMvp.BalanceView> {

    public void loadBalance(String customerId) {
        subscribe(ApiClient.getOrderService().queryBalance(customerId), new MyBalanceCallback(this));
    }
}
