package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.User;

/** What the phone-binding presenter's callbacks report. */
public interface BindMvp {

    interface BindView {

        void onCodeSent(String phone);

        void onCodeFailed(String codeType);

        void onPhoneBound();

        void onError(String msg, int code);

        void onBindSuccess(User user, String phone);

        void onRegisterSuccess(User user, String phone);

        /** Code 5100 of a registration: the account needs the captcha first. */
        void onRegisterRequired(String code, String sex);
    }
}
