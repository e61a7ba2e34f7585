package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.User;
import com.cybetra.yami.ui.user.bean.UserIdBean;

/**
 * The login screens (the one-key host and the SMS-code page). Every answer has a default, so a
 * screen overrides only those it shows; the callbacks' LoginMvp names lead to these.
 */
public interface LoginContract {

    interface LoginView extends BaseView, LoginMvp.LoginView {

        /** Whether the phone has an account: "1" logs in with the code, otherwise registers. */
        default void onCodeTypeResolved(String resultType) {
        }

        default void onCodeSent() {
        }

        /** A QQ/WeChat account was checked: isRegister "0" means it has no account yet. */
        default void onThirdPartyAuthResult(int type, String isRegister) {
        }

        @Override
        default void onLoginSuccess(User user, String tag) {
        }

        @Override
        default void onRegisterSuccess(User user, String tag) {
        }

        default void onUserIdLoaded(UserIdBean userIdBean) {
        }

        default void onShumeiCheckRequired(User user, String loginMode) {
        }

        default void onRequestError(String msg, int code) {
        }

        default void onServerError(String msg, int code) {
            onRequestError(msg, code);
        }

        @Override
        default void onNeedRegister(User user, String tag) {
            onShumeiCheckRequired(user, tag);
        }

        @Override
        default void onLoginError(String msg, int code) {
            onRequestError(msg, code);
        }

        @Override
        default void onSmsCodeSent(String result) {
            onCodeSent();
        }
    }
}
