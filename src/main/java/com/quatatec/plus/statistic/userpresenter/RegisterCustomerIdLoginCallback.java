/*
 * Runs the first step of LoginPresenter's registration. The customer id from the response is
 * stored on the presenter, and register is called with it plus the captured third-party ids,
 * phone, code, sex and agree. On error the inherited handler runs, a register_failed event is
 * tracked and the message is toasted.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.UserIdBean;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCustomerIdLoginCallback extends HttpCallback<UserIdBean> {
    final boolean agree;
    final String code;
    final LoginPresenter loginPresenter;
    final String openId;
    final String phone;
    final String qqId;
    final String sex;
    final String thirdId;
    final String wechatId;

    RegisterCustomerIdLoginCallback(LoginPresenter loginPresenter, String openId, String thirdId, String qqId, String wechatId, String phone, String code, String sex, boolean agree) {
        this.loginPresenter = loginPresenter;
        this.openId = openId;
        this.thirdId = thirdId;
        this.qqId = qqId;
        this.wechatId = wechatId;
        this.phone = phone;
        this.code = code;
        this.sex = sex;
        this.agree = agree;
    }

    @Override
    protected void onSuccess(UserIdBean userIdBean) {
        super.onSuccess(userIdBean);
        this.loginPresenter.customerId = userIdBean.customerId;
        // register receives the customer id twice (the response value, then the presenter field
        // just set) and openId twice, in the second and ninth positions; the last argument is the
        // constant 1.
        this.loginPresenter.register(userIdBean.customerId, this.openId, this.thirdId, this.qqId, this.wechatId, this.phone, this.code, this.sex, this.openId, this.agree, this.loginPresenter.customerId, 1);
    }

    @Override
    protected void onError(String msg, int errCode) {
        super.onError(msg, errCode);
        JSONObject jSONObject = new JSONObject();
        try {
            // account_type is "2" when qqId is null or empty, "3" otherwise.
            jSONObject.put("account_type", TextUtils.isEmpty(this.qqId) ? "2" : "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.track("register_failed", "注册失败", "", "auth_code_page", jSONObject);
        ToastHelper.show(msg);
    }
}
