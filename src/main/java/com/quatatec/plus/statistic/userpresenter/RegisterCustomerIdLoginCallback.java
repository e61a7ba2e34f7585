package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.UserIdBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a customer id, then runs the login presenter's register with it and the held fields.
 */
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

    RegisterCustomerIdLoginCallback(LoginPresenter loginPresenter2, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z) {
        this.loginPresenter = loginPresenter2;
        this.openId = str;
        this.thirdId = str2;
        this.qqId = str3;
        this.wechatId = str4;
        this.phone = str5;
        this.code = str6;
        this.sex = str7;
        this.agree = z;
    }

    @Override
    protected void onSuccess(UserIdBean userIdBean) {
        super.onSuccess(userIdBean);
        LoginPresenter loginPresenter2 = this.loginPresenter;
        // Set before register is called, which receives this field; RegisterLoginCallback reads it
        // back on code 5100.
        loginPresenter2.customerId = userIdBean.customerId;
        LoginPresenter loginPresenter3 = this.loginPresenter;
        String str = userIdBean.customerId;
        String str2 = this.openId;
        loginPresenter3.register(str, str2, this.thirdId, this.qqId, this.wechatId, this.phone, this.code, this.sex, str2, this.agree, loginPresenter2.customerId, 1);
    }

    @Override
    protected void onError(String str, int i) {
        super.onError(str, i);
        JSONObject jSONObject = new JSONObject();
        try {
            // account_type is "2" when qqId is null or empty, else "3".
            jSONObject.put("account_type", TextUtils.isEmpty(this.qqId) ? "2" : "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.track("register_failed", "注册失败", "", "auth_code_page", jSONObject);
        ToastHelper.show(str);
    }
}
