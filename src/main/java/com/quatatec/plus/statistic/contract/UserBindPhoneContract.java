package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.toast.ToastHelper;

/** The bind-phone screen; the BindMvp names of the callbacks lead to its answers. */
public interface UserBindPhoneContract {

    interface IView extends BaseView, BindMvp.BindView {

        /** Whether the phone has an account: "1" yes. */
        void onPhoneVerified(String status);

        void onRegisterChecked(String data);

        void onBindSuccess();

        void onCodeError(String result, int code);

        void onTipShown(String message, int lockDuration);

        void onErrorMessage(String message);

        void onLoginFailed(String message);

        void onLoginSuccess(User user, String message);

        void showShumeiVerify(String data, String eventId);

        @Override
        default void onPhoneBound() {
            onBindSuccess();
        }

        @Override
        default void onBindSuccess(User user, String phone) {
            onBindSuccess();
        }

        @Override
        default void onCodeFailed(String codeType) {
        }

        @Override
        default void onError(String msg, int code) {
            ToastHelper.show(msg);
            onCodeError(msg, code);
        }

        /** This screen only binds; it starts no registration. */
        @Override
        default void onRegisterRequired(String code, String sex) {
        }
    }
}
