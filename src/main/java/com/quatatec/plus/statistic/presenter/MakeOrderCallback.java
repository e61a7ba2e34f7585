/*
 * Routes a make-order reply for MatchingPresenter by its businessCode after base handling and
 * hiding the loading state. One code re-requests recommendations with the saved matchParam and
 * shows the empty matching state. Another toasts the reply message and then shows the order. A
 * third retries matching for the session customer, and any other code shows the order directly.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.bean.MakeOrderBean;

class MakeOrderCallback extends BaseHttpObserver<MakeOrderBean> {
    final MatchingPresenter owner;
    MakeOrderCallback(MatchingPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(MakeOrderBean response) {
        super.onSuccess(response);
        owner.view.hideLoading();
        // TextUtils.equals accepts a null businessCode, which matches none of the codes and
        // reaches the final branch.
        if (TextUtils.equals(response.businessCode, "1004")) {
            owner.requestRecommend(owner.matchParam);
            owner.view.showMatchingEmpty();
        } else if (TextUtils.equals(response.businessCode, "1002")) {
            ToastUtils.showShort(response.message);
            owner.view.showMakeOrder(response);
        } else if (TextUtils.equals(response.businessCode, "1005")) {
            owner.retryMatching(UserSessionManager.getCustomerId());
        } else {
            owner.view.showMakeOrder(response);
        }
    }

    @Override
    protected void onFailure(String e) {
        super.onFailure(e);
    }

    @Override
    protected void onError(String code, int errorCode) {
        super.onError(code, errorCode);
    }
}
