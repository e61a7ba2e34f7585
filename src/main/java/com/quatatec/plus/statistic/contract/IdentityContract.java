package com.quatatec.plus.statistic.contract;

import com.cybetra.yami.common.base.BaseView;
import com.cybetra.yami.ui.user.bean.UserRCheckResultBean;

import java.util.List;

/**
 * Real-name authentication: the status, the name and ID-number check, the automatic route (SMS
 * code) and the manual one (ID-card photos). A screen overrides the answers it shows.
 */
public interface IdentityContract {

    interface View extends BaseView {

        default void onAuthStatus(UserRCheckResultBean result) {
        }

        default void onCredentialsChecked(String result) {
        }

        default void onVerifyCodeSubmitted(String result) {
        }

        default void onRealNameSubmitted(String result) {
        }

        default void onImagesUploaded(List<String> urls) {
        }
    }

    interface Presenter {

        void loadAuthStatus(String customerId);

        void checkCredentials(String customerId, String realName, String credentialsNum);

        void requestVerifyCode(String verifyCode);

        void submitRealNameInfo(String customerId, String realName, String credentialsNum, String portraitFront,
                                String portraitBack, String portraitTogether, String verifyCode);

        void submitVerifyCode(String customerId, String realName, String credentialsNum, String verifyCode);
    }
}
