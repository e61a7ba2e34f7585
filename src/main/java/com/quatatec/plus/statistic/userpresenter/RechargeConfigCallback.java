/*
 * Forwards the list of RechargeConfigBean entries to the recharge view's showRechargeConfig
 * exactly as received, with no empty or null check. The failure and loading hooks are inherited
 * from HttpCallback.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.RechargeConfigBean;

import java.util.List;

class RechargeConfigCallback extends HttpCallback<List<RechargeConfigBean>> {
    final RechargePresenter presenter;

    RechargeConfigCallback(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    @Override
    protected void onSuccess(List<RechargeConfigBean> list) {
        ((RechargeMvp.RechargeView) this.presenter.view).showRechargeConfig(list);
    }
}
