/*
 * Passes a fetched ChargeLuckCount to the recharge view's showChargeLuckCount. The failure, error
 * and loading hooks are not overridden, so they keep HttpCallback's own behavior.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.ChargeLuckCount;

class ChargeLuckCountCallback extends HttpCallback<ChargeLuckCount> {
    final RechargePresenter presenter;

    ChargeLuckCountCallback(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    @Override
    protected void onSuccess(ChargeLuckCount chargeLuckCount) {
        ((RechargeMvp.RechargeView) this.presenter.view).showChargeLuckCount(chargeLuckCount);
    }
}
