package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.User;

/** The login with a phone and its SMS code (tel and code are those sent). */
class PhoneCodeLoginCallback extends BaseHttpObserver<User> {
    final OneKeyLoginPresenter presenter;

    PhoneCodeLoginCallback(OneKeyLoginPresenter presenter, String tel, String code) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(User user) {
        if (presenter.view != null) {
            presenter.view.onLoginSuccess(user, true, "account_login");
        }
    }

    @Override
    protected void onError(String msg, int code) {
        if (presenter.view != null) {
            presenter.view.onLoginFailed(msg, code);
        }
    }
}
