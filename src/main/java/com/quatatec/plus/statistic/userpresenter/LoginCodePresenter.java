/*
 * Turns the SMS-code login page's actions into requests. Most of them go through LoginPresenter's
 * login and register, which this class extends, and the verified retries send the customerId field
 * it holds. queryCodeType and loginByThirdParty only ask whether an account exists and leave the
 * route to the view, which then calls codeLogin or codeRegister, or thirdPartyLogin or
 * thirdPartyRegister. Registration by code and QQ/WeChat login first ask queryUserId and continue
 * in callback objects. A QQ/WeChat registration waits for the nickname text check.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.payorder.bean.DictionaryNewBean;
import com.quatatec.plus.statistic.checkmanager.TextCheckManager;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The SMS-code login page's presenter: its calls under the names the page uses. A phone with an
 * account logs in with its code, one without registers; "...Verified" repeats a request after the
 * captcha (entrance type 2). QQ/WeChat: the open id is checked, then logged in or registered.
 */
public class LoginCodePresenter extends LoginPresenter {

    /** The service hotline the restriction notices name. */
    public void requestConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("bigCode", "APP");
        // smallCode is sent as an empty string next to bigCode "APP".
        params.put("smallCode", "");
        subscribe(ApiClient.appApi().queryDictionaryNew(ApiClient.createBody(params)), new BaseHttpObserver<DictionaryNewBean>() {
            @Override
            protected void onSuccess(DictionaryNewBean data) {
                // The number goes into preferences under SP_KEFU_MOBILE and is not handed to the
                // view.
                VoicePreferences.putString2(context, "SP_KEFU_MOBILE", data.telephone);
            }

            // A failed lookup is dropped without a toast or view call, and any number stored
            // earlier is left in place.
            @Override
            protected void onError(String msg, int code) {
            }
        });
    }

    /** Answers the view "1" when the phone has an account. */
    public void queryCodeType(String phone) {
        // Only tel is filled here, and accountBody sends both open ids as empty strings.
        subscribe(ApiClient.userService().checkAccount(accountBody(phone, "", "")), new BaseHttpObserver<String>() {
            @Override
            protected void onNext(String result) {
                view.onCodeTypeResolved(result);
            }

            @Override
            protected void onEmpty() {
                // An empty reply counts as no account and is reported as "0", so the view gets a
                // string here just as it does from onNext.
                view.onCodeTypeResolved("0");
            }

            @Override
            protected void onError(String msg, int code) {
                view.onRequestError(msg, code);
            }
        });
    }

    public void codeLogin(String phone, String code) {
        // Entrance type 1 marks the first attempt, before any captcha.
        loginVerified(phone, code, "", 1);
    }

    public void loginVerified(String phone, String code, String extra, int type) {
        // With agree true, login sends code type "8" and reports a login. If no callback has set
        // customerId yet, it is null and orNull leaves it out of the form.
        login("account_login", customerId, "", "", phone, code, "", true, "", type);
    }

    public void codeRegister(String phone, String code) {
        // The user id for this phone is queried first. The tag "account_register", phone, code and
        // agree false are handed to RegisterCustomerIdLoginCallback together with the reply.
        subscribe(ApiClient.userService().queryUserId(accountBody(phone, "", "")),
                new RegisterCustomerIdLoginCallback(this, "account_register", "", "", "", phone, code, "", false));
    }

    public void registerVerified(String phone, String code, String extra, int type) {
        // Through register this becomes login with agree false, so the code goes as type "2" and
        // the result is reported as a registration.
        register(customerId, "account_register", "", "", "", phone, code, "", "account_register", false, customerId, type);
    }

    /** type 2 QQ, 3 WeChat; the view hears "0" when the account does not exist yet. */
    public void loginByThirdParty(int type, String wechatOpenId, String qqOpenId) {
        // Both open ids go into the account check with tel empty, and type is only echoed back to
        // the view.
        subscribe(ApiClient.userService().checkAccount(accountBody("", wechatOpenId, qqOpenId)), new BaseHttpObserver<String>() {
            @Override
            protected void onNext(String result) {
                view.onThirdPartyAuthResult(type, result);
            }

            @Override
            protected void onEmpty() {
                view.onThirdPartyAuthResult(type, "0");
            }

            @Override
            protected void onError(String msg, int code) {
                view.onRequestError(msg, code);
            }
        });
    }

    public void thirdPartyLogin(String qqOpenId, String wechatOpenId) {
        // The parameter order differs here: qqOpenId comes first, while accountBody and
        // LoginCustomerIdCallback take wechatOpenId first.
        subscribe(ApiClient.userService().queryUserId(accountBody("", wechatOpenId, qqOpenId)),
                new LoginCustomerIdCallback(this, wechatOpenId, qqOpenId));
    }

    public void thirdPartyLoginVerified(String qqOpenId, String wechatOpenId, String extra, int type) {
        // Retries with the customerId an earlier lookup stored. loginWithCustomerId picks the QQ
        // or WeChat tag from whether wechatOpenId is empty.
        loginWithCustomerId(wechatOpenId, qqOpenId, customerId, type);
    }

    /** Registers a QQ/WeChat account once its nickname passed the text check. */
    public void thirdPartyRegister(String tel, String qqOpenId, String wechatOpenId, String qqUnionId, String extra,
                                   String headImage, String nickName, boolean agree) {
        // An empty or null WeChat id means QQ. For example, wechatOpenId "" gives
        // "thirdparty_QQ_register".
        String tag = orNull(wechatOpenId) == null ? "thirdparty_QQ_register" : "thirdparty_wechat_register";
        // The tag, ids, phone, head image, agree flag and nickname are held in
        // LoginCodeCheckCallback until the text check answers.
        TextCheckManager.getInstance().checkText(nickName, "", "",
                new LoginCodeCheckCallback(this, tag, "", qqOpenId, wechatOpenId, tel, "", headImage, agree, nickName, 1));
    }

    /**
     * Empty strings are put into the form as they are, with no orNull filtering as in
     * LoginPresenter.request.
     */
    private static RequestBody accountBody(String tel, String wechatOpenId, String qqOpenId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("wechatOpenId", wechatOpenId);
        map.put("qqOpenId", qqOpenId);
        return ApiClient.createBody(map);
    }
}
