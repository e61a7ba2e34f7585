/*
 * Handles the first step of a login that needs a customer id. On success it stores the id on
 * LoginPresenter and starts loginWithCustomerId with the captured openId and thirdId. On error it
 * runs the inherited handler, records a login_failed tracking event and shows the message as a
 * toast.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.UserIdBean;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCustomerIdCallback extends HttpCallback<UserIdBean> {
    final LoginPresenter loginPresenter;
    final String openId;
    final String thirdId;

    LoginCustomerIdCallback(LoginPresenter loginPresenter, String openId, String thirdId) {
        this.loginPresenter = loginPresenter;
        this.openId = openId;
        this.thirdId = thirdId;
    }

    @Override
    protected void onSuccess(UserIdBean userIdBean) {
        super.onSuccess(userIdBean);
        // RegisterLoginCallback reads loginPresenter.customerId in its onError, so the id is
        // stored before the follow-up request is started.
        this.loginPresenter.customerId = userIdBean.customerId;
        this.loginPresenter.loginWithCustomerId(this.openId, this.thirdId, this.loginPresenter.customerId, 1);
    }

    @Override
    protected void onError(String msg, int code) {
        super.onError(msg, code);
        JSONObject jSONObject = new JSONObject();
        try {
            // account_type is "2" when openId is null or empty and "3" otherwise.
            jSONObject.put("account_type", TextUtils.isEmpty(this.openId) ? "2" : "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.track("login_failed", "登陆失败", "", "auth_code_page", jSONObject);
        ToastHelper.show(msg);
    }
}
