package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.ui.user.bean.OneKeyLoginResult;
import com.cybetra.yami.ui.user.bean.User;

/**
 * One-key (ShanYan) and quick login. The view is the one-key login singleton; the callbacks'
 * names without an implementation there lead to the ones it has.
 */
public interface OneKeyLoginContract {

    interface View {

        void showLoading(String message, boolean cancelable);

        void hideLoading();

        /** A new user finishes at once; a returning one passes the captcha first. */
        void onRegisterResult(User user, boolean isNewUser, String source);

        /** A QQ/WeChat account was checked: status "0" means it has no account yet. */
        void onThirdPartyBindResult(int type, String status);

        void onQuickLoginFailed();

        void onAccountChecked(String accessToken, String phone);

        void onInviteChecked(String phone, int inviterCustomerId);

        void onLoginError(String errorMsg, int errorCode);

        void onLoginRestricted();

        void onRestrictTipConfirmed();

        void showRestrictTip(String nickName);

        String getSourcePage();

        void onOneKeyToken(String token);

        void onShuMeiVerifyRequired(String customerId, String type);

        default void onLoginStart() {
        }

        default void showLoginLoading() {
            showLoading("", false);
        }

        default void onLoginSuccess(User user, boolean success, String source) {
            onRegisterResult(user, false, source);
        }

        default void onRegisterSuccess(User user, boolean success, String source) {
            onRegisterResult(user, true, source);
        }

        default void onLoginFailed(String errorMsg, int errorCode) {
            onLoginError(errorMsg, errorCode);
        }

        /** Code 5100: the login must pass the captcha first. */
        default void toRegister(String tel, String type) {
            onShuMeiVerifyRequired(tel, type);
        }
    }

    interface Presenter {

        void detachView();

        void loginByOneKey(OneKeyLoginResult result);

        void loginByThirdPartyIds(String wechatOpenId, String qqOpenId);

        void loginByPhoneCode(String tel, String code, String extra);

        void onOneKeyLogin(OneKeyLoginResult result);

        void submitQuickLogin(int type, String tel, String code);
    }
}
