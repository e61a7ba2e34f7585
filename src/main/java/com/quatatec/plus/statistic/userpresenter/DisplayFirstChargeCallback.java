/*
 * Forwards a DisplayFirstCharge result to the recharge view through showFirstCharge, casting the
 * presenter's view to RechargeView. Every other HttpCallback hook is inherited unchanged.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.DisplayFirstCharge;

class DisplayFirstChargeCallback extends HttpCallback<DisplayFirstCharge> {
    final RechargePresenter presenter;

    DisplayFirstChargeCallback(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    @Override
    protected void onSuccess(DisplayFirstCharge displayFirstCharge) {
        ((RechargeMvp.RechargeView) this.presenter.view).showFirstCharge(displayFirstCharge);
    }
}
