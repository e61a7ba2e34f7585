/*
 * Hands the fetched MyBalanceBean to MyBalancePresenter's view through showBalance and toasts the
 * text passed to onFailure. The loading hooks are inherited from HttpCallback.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.MyBalanceBean;

class MyBalanceCallback extends HttpCallback<MyBalanceBean> {
    final MyBalancePresenter balancePresenter;

    MyBalanceCallback(MyBalancePresenter myBalancePresenter) {
        this.balancePresenter = myBalancePresenter;
    }

    @Override
    protected void onSuccess(MyBalanceBean myBalanceBean) {
        this.balancePresenter.view.showBalance(myBalanceBean);
    }

    @Override
    protected void onFailure(String str) {
        ToastHelper.show(str);
    }
}
