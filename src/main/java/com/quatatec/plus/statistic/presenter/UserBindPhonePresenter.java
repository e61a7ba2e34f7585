package com.quatatec.plus.statistic.presenter;

import android.content.Context;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.quatatec.plus.statistic.contract.UserBindPhoneContract;
import com.quatatec.plus.statistic.userpresenter.BindPresenter;

import java.util.HashMap;

/**
 * The bind-phone screen's presenter: whether the phone already has an account (answered "1" or
 * not) before the code is sent and before the bind, then the code and the bind of BindPresenter.
 */
public class UserBindPhonePresenter extends BindPresenter<UserBindPhoneContract.IView> {

    /** The view hears whether the phone has an account, then asks for the code. */
    public void checkBeforeSendCode(String phone, String wechatOpenId, String qqOpenId, String extra) {
        checkAccount(phone, wechatOpenId, qqOpenId, true);
    }

    public void sendSmsCode(Context context, String phone, String captcha, String codeType) {
        sendCode(phone, codeType);
    }

    public void checkPhoneRegistered(String phone) {
        checkAccount(phone, "", "", false);
    }

    private void checkAccount(String phone, String wechatOpenId, String qqOpenId, boolean beforeCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("wechatOpenId", wechatOpenId);
        params.put("qqOpenId", qqOpenId);
        subscribe(ApiClient.userService().checkAccount(ApiClient.createBody(params)), new BaseHttpObserver<String>() {
            @Override
            protected void onNext(String status) {
                if (beforeCode) {
                    view.onPhoneVerified(status);
                } else {
                    view.onRegisterChecked(status);
                }
            }

            @Override
            protected void onEmpty() {
                onNext("0");
            }

            @Override
            protected void onError(String msg, int code) {
                view.onError(msg, code);
            }
        });
    }
}
