/*
 * Handles the reply that turns a one-key login token into a phone number. On success it stores the
 * number on the presenter, gives the token to the view and starts the account check for that
 * phone. On failure the view is told the quick login failed.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.OneKeyLoginResult;
import com.cybetra.yami.ui.user.bean.PhoneBean;

/** The one-key token was exchanged for the phone number; next: does it have an account. */
class OneKeyLoginTokenCallback extends BaseHttpObserver<PhoneBean> {
    final OneKeyLoginPresenter presenter;
    final OneKeyLoginResult result;

    OneKeyLoginTokenCallback(OneKeyLoginPresenter presenter, OneKeyLoginResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    protected void onSuccess(PhoneBean bean) {
        // lastTel is set before the account check starts, so the number is already on the
        // presenter when that check's reply arrives.
        presenter.lastTel = bean.phone;
        if (presenter.view != null) {
            presenter.view.onOneKeyToken(result.getToken());
        }
        OneKeyLoginPresenter.doCheckPhoneRegistered(presenter, bean.phone, result);
    }

    @Override
    protected void onError(String msg, int code) {
        if (presenter.view != null) {
            presenter.view.onQuickLoginFailed();
        }
    }
}
