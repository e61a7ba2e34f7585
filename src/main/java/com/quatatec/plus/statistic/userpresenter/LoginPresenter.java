package com.quatatec.plus.statistic.userpresenter;

import android.content.Context;
import android.text.TextUtils;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.contract.LoginContract;
import com.quatatec.plus.statistic.login.LoginRequests;

import io.reactivex.Observable;

/**
 * Login and registration by SMS code or QQ/WeChat, for the login screens. Every route ends in one
 * quickRegisterOrLogin request with this device's facts: agree true reports a login, false a
 * registration, and tag names the route for the screen ("account_login", "account_register",
 * "thirdparty_QQ_login", ...). A QQ/WeChat login and a code registration first reserve the
 * account's customer id (user/entrance/uid); the callbacks keep it in customerId, which the
 * retry after the captcha sends again.
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {
    /** The customer id of the account being logged in or registered. */
    String customerId;

    /** The one-key login screen hands itself to the one-key login flow. */
    public void initOneKeyLogin() {
        com.cybetra.yami.ui.user.activity.OneKeyLoginPresenter.getInstance().bindActivity(activity);
    }

    public void login(String tag, String customerId, String qqOpenId, String wechatOpenId, String phone, String code,
                      String headUrl, boolean agree, String nickName, int type) {
        subscribe(request(context, phone, code, agree ? "8" : "2", wechatOpenId, qqOpenId, customerId, headUrl, nickName, type),
                new RegisterLoginCallback(this, agree, tag, customerId, qqOpenId, wechatOpenId));
    }

    /** A QQ (wechatOpenId empty) or WeChat login of the account with this customer id. */
    public void loginWithCustomerId(String wechatOpenId, String qqOpenId, String customerId, int type) {
        String tag = TextUtils.isEmpty(wechatOpenId) ? "thirdparty_QQ_login" : "thirdparty_wechat_login";
        subscribe(request(context, null, null, null, wechatOpenId, qqOpenId, customerId, null, null, type),
                new LoginUserCallback(this, tag, customerId, qqOpenId, wechatOpenId));
    }

    /** The registration of a reserved customer id: the same request as a login, reported as a registration when agree is false. */
    public void register(String customerId, String tag, String thirdId, String qqOpenId, String wechatOpenId, String phone,
                         String code, String headUrl, String source, boolean agree, String reservedId, int type) {
        login(tag, customerId, qqOpenId, wechatOpenId, phone, code, headUrl, agree, null, type);
    }

    /** quickRegisterOrLogin with this device's facts. */
    static Observable<BaseResponse<User>> request(Context context, String phone, String code, String codeType, String wechatOpenId, String qqOpenId,
                                                   String customerId, String headUrl, String nickName, int type) {
        return LoginRequests.request(context, type, orNull(phone), orNull(wechatOpenId), orNull(qqOpenId), orNull(code),
                TextUtils.isEmpty(code) ? null : codeType, orNull(headUrl), orNull(nickName), orNull(customerId), null);
    }

    /** Empty fields are left out of the form. */
    static String orNull(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }
}
