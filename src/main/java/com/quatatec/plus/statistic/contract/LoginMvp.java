package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.User;

/**
 * What the code-login presenter's callbacks report. tag is the login route ("account_login",
 * "account_register", "thirdparty_QQ_login", "thirdparty_wechat_register", ...).
 */
public interface LoginMvp {

    interface LoginView {

        void onLoginSuccess(User user, String tag);

        void onRegisterSuccess(User user, String tag);

        /** Code 5100: the account must pass the captcha first; user carries its customer id. */
        void onNeedRegister(User user, String tag);

        void onLoginError(String msg, int code);

        void onSmsCodeSent(String result);
    }
}
