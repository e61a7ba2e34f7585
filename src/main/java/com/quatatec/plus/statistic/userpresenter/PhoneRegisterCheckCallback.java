package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.OneKeyLoginResult;

/** Whether the one-key phone has an account decides login or registration. */
class PhoneRegisterCheckCallback extends BaseHttpObserver<String> {
    final OneKeyLoginPresenter presenter;
    final OneKeyLoginResult result;

    PhoneRegisterCheckCallback(OneKeyLoginPresenter presenter, OneKeyLoginResult result, String tel) {
        this.presenter = presenter;
        this.result = result;
    }

    /** "1": the phone has an account and logs in; otherwise it registers. */
    @Override
    protected void onSuccess(String status) {
        presenter.loginType = "1".equals(status) ? 1 : 0;
        presenter.submitOneKeyLogin(result, presenter.loginType == 1 ? "thirdparty_onekey_login" : "thirdparty_onekey_register", 1);
    }

    @Override
    protected void onError(String msg, int code) {
        if (presenter.view != null) {
            presenter.view.onQuickLoginFailed();
        }
    }
}
