/*
 * Delivers a fetched YlAlipayInfo to the recharge view along with the type string given at
 * construction. A failure message is shown as a toast, and both loading hooks are overridden to do
 * nothing, so this request drives no loading indicator.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.YlAlipayInfo;

class AlipayInfoCallback extends HttpCallback<YlAlipayInfo> {
    final RechargePresenter presenter;
    final String type;

    AlipayInfoCallback(RechargePresenter rechargePresenter, String str) {
        this.presenter = rechargePresenter;
        this.type = str;
    }

    @Override
    protected void onSuccess(YlAlipayInfo ylAlipayInfo) {
        ((RechargeMvp.RechargeView) this.presenter.view).showAlipayInfo(ylAlipayInfo, this.type);
    }

    @Override
    protected void onFailure(String str) {
        ToastHelper.show(str);
    }

    @Override
    protected void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }
}
