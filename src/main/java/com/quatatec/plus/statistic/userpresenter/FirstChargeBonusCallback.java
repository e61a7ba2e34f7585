/*
 * Hands a FirstChargeBonus result to the recharge view's showFirstChargeBonus. Errors, failures
 * and loading hooks fall through to HttpCallback.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;

class FirstChargeBonusCallback extends HttpCallback<FirstChargeBonus> {
    final RechargePresenter presenter;

    FirstChargeBonusCallback(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    @Override
    protected void onSuccess(FirstChargeBonus firstChargeBonus) {
        ((RechargeMvp.RechargeView) this.presenter.view).showFirstChargeBonus(firstChargeBonus);
    }
}
