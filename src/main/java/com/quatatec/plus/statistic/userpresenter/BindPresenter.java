/*
 * Each request is subscribed through BasePresenter with a callback class that reports to the view.
 * sendCode records codeType, and bindPhone and registerWithCustomerId reuse it, so they should
 * follow the send whose code they carry. register only queries a customer id by phone and passes
 * the form values to RegisterCustomerIdCallback.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.contract.BindMvp;

import java.util.HashMap;

/**
 * Binding a phone to the logged-in account: the SMS code (its type is kept and sent again with the
 * bind) and the bind itself, which stores the phone on the session user. The registration with a
 * phone reserves a customer id first (user/entrance/uid), which customerId keeps.
 */
public class BindPresenter<V extends BindMvp.BindView> extends BasePresenter<V> {
    String customerId;
    /**
     * Stays "2" when bindPhone or registration runs before any sendCode.
     */
    String codeType = "2";

    public void sendCode(String phone, String codeType) {
        this.codeType = codeType;
        subscribe(ApiClient.getInstance().requestSmsCode(phone, codeType), new SendCodeCallback(this, phone, codeType));
    }

    @SuppressWarnings("unchecked")
    public void bindPhone(String phone, String code) {
        User user = UserSessionManager.getCurrentUser();
        // When there is no session user, both open ids are sent as null.
        subscribe(ApiClient.getInstance().bindPhone(phone, user == null ? null : LoginPresenter.orNull(user.qqOpenId),
                user == null ? null : LoginPresenter.orNull(user.wechatOpenId), code, codeType), new BindCallback(this) {
            @Override
            protected void onSuccess(Object data) {
                // The session user is read again after the reply rather than captured before the
                // request, so changes made in the meantime are kept.
                User current = UserSessionManager.getCurrentUser();
                if (current != null) {
                    current.phone = phone;
                    current.bindPhone = true;
                    UserSessionManager.setCurrentUser(current);
                }
                // The session is updated before super.onSuccess, so whatever BindCallback triggers
                // already sees the bound phone.
                super.onSuccess(data);
            }
        });
    }

    public void register(String phone, String code, String nickname, String sex, String birthday, String city, String avatar,
                         boolean agree, String inviteCode, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", phone);
        subscribe(ApiClient.userService().queryUserId(ApiClient.createBody(params)),
                new RegisterCustomerIdCallback(this, phone, code, nickname, sex, birthday, city, avatar, agree));
    }

    public void registerWithCustomerId(String customerId, String phone, String code, String nickname, String sex, String birthday,
                                       String city, String avatar, String source, boolean agree, String reservedId, int type) {
        // Sends the stored codeType and null for both open ids, with the customer id obtained
        // earlier.
        subscribe(LoginPresenter.request(context, phone, code, codeType, null, null, customerId, avatar, nickname, type),
                new RegisterUserCallback(this, agree, phone, code, sex, birthday, city, avatar));
    }
}
