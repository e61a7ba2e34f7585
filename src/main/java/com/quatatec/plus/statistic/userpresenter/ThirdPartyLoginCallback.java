/*
 * Handles the reply of a QQ/WeChat login. A user is reported to the view as a login under the
 * source given at construction. A failure either leads to the captcha step or is shown.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.User;

/** The QQ/WeChat login of an existing account. */
class ThirdPartyLoginCallback extends BaseHttpObserver<User> {
    final OneKeyLoginPresenter presenter;
    final String source;
    final String phone;

    ThirdPartyLoginCallback(OneKeyLoginPresenter presenter, String source, String phone) {
        this.presenter = presenter;
        this.source = source;
        this.phone = phone;
    }

    @Override
    protected void onSuccess(User user) {
        if (presenter.view != null) {
            presenter.view.onLoginSuccess(user, true, source);
        }
    }

    /** 5100: the captcha comes first; other errors are shown. */
    @Override
    protected void onError(String msg, int code) {
        if (presenter.view == null) {
            return;
        }
        if (code == 5100) {
            // toRegister gets the phone and source kept since construction, not anything from the
            // error reply.
            presenter.view.toRegister(phone, source);
        } else {
            presenter.view.onLoginFailed(msg, code);
        }
    }
}
