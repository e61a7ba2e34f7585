package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.User;

/** The quick login of a QQ (type 3) or WeChat (type 2) account. */
class QuickLoginCallback extends BaseHttpObserver<User> {
    final OneKeyLoginPresenter presenter;
    final int type;

    QuickLoginCallback(OneKeyLoginPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void onSuccess(User user) {
        if (presenter.view == null) {
            return;
        }
        String source = type == 2 ? "thirdparty_wechat_login" : "thirdparty_QQ_login";
        if ("REGISTER".equals(user.loginOrRegister)) {
            presenter.view.onRegisterSuccess(user, true, source);
        } else {
            presenter.view.onLoginSuccess(user, true, source);
        }
    }

    /** A failed quick login falls back to the SMS-code login page. */
    @Override
    protected void onError(String msg, int code) {
        if (presenter.view != null) {
            presenter.view.onQuickLoginFailed();
        }
    }
}
