/*
 * Delivers a fetched YlYsfInfo to the recharge view together with the type string given at
 * construction. Any failure text is shown as a toast, and both loading hooks are overridden to do
 * nothing.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.RechargeMvp;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.YlYsfInfo;

class YsfInfoCallback extends HttpCallback<YlYsfInfo> {
    final RechargePresenter presenter;
    /**
     * type is only echoed to showYsfInfo alongside the result.
     */
    final String type;

    YsfInfoCallback(RechargePresenter rechargePresenter, String str) {
        this.presenter = rechargePresenter;
        this.type = str;
    }

    @Override
    protected void onSuccess(YlYsfInfo ylYsfInfo) {
        ((RechargeMvp.RechargeView) this.presenter.view).showYsfInfo(ylYsfInfo, this.type);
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
