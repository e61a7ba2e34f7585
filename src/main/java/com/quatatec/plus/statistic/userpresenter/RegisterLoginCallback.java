/*
 * Handles the registration response for LoginPresenter. Success is routed by agree: onLoginSuccess
 * when it is true and onRegisterSuccess when it is false, but for a simuCheck user neither runs
 * while SimuCheckUtils reports the context as in simu check. Error code 5100 sends the view to
 * onNeedRegister. Any other error goes to onLoginError and a register_failed tracking event, plus
 * a CallLogUtils register report for a non-empty message. Loading is shown on start and dismissed
 * on end.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.contract.LoginMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.CallLogUtils;
import com.cybetra.yami.common.utils.SimuCheckUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterLoginCallback extends HttpCallback<User> {
    final boolean agree;
    final LoginPresenter loginPresenter;
    /**
     * tag is handed to every view callback and selects the report label in onError.
     */
    final String tag;
    final String qqId;
    final String customerId;
    final String wechatId;

    /**
     * The customerId given here is used only for tracking and reporting; the 5100 path reads the
     * presenter's customerId field instead.
     */
    RegisterLoginCallback(LoginPresenter loginPresenter, boolean agree, String tag, String customerId, String qqId, String wechatId) {
        this.loginPresenter = loginPresenter;
        this.agree = agree;
        this.tag = tag;
        this.customerId = customerId;
        this.qqId = qqId;
        this.wechatId = wechatId;
    }

    @Override
    public void onLoadEnd() {
        this.loginPresenter.dismissLoading("", false);
    }

    @Override
    protected void onSuccess(User user) {
        if (user.simuCheck) {
            if (!SimuCheckUtils.isInSimuCheck(this.loginPresenter.context)) {
                if (this.agree) {
                    ((LoginMvp.LoginView) this.loginPresenter.view).onLoginSuccess(user, this.tag);
                } else {
                    ((LoginMvp.LoginView) this.loginPresenter.view).onRegisterSuccess(user, this.tag);
                }
            }
        } else if (this.agree) {
            ((LoginMvp.LoginView) this.loginPresenter.view).onLoginSuccess(user, this.tag);
        } else {
            ((LoginMvp.LoginView) this.loginPresenter.view).onRegisterSuccess(user, this.tag);
        }
    }

    @Override
    protected void onError(String msg, int code) {
        // With 5100 the view gets a User carrying the presenter's current customerId, and neither
        // tracking nor reporting runs.
        if (code == 5100) {
            User user = new User();
            user.customerId = this.loginPresenter.customerId;
            ((LoginMvp.LoginView) this.loginPresenter.view).onNeedRegister(user, this.tag);
            return;
        }
        ((LoginMvp.LoginView) this.loginPresenter.view).onLoginError(msg, code);
        JSONObject jSONObject = new JSONObject();
        try {
            // account_type keys off customerId: "2" if it is empty, else "3".
            jSONObject.put("account_type", TextUtils.isEmpty(this.customerId) ? "2" : "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.track("register_failed", "注册失败", "", "auth_code_page", jSONObject);
        if (!TextUtils.isEmpty(msg)) {
            if ("thirdparty_wechat_register".equals(this.tag)) {
                // With the "thirdparty_wechat_register" tag the report carries customerId and
                // qqId. Any other tag, null included, reports wechatId and qqId under the QQ
                // label.
                CallLogUtils.reportRegister(this.loginPresenter.context, "thirdparty_wechat_register", msg, this.customerId, this.qqId);
            } else {
                CallLogUtils.reportRegister(this.loginPresenter.context, "thirdparty_QQ_register", msg, this.wechatId, this.qqId);
            }
        }
    }

    @Override
    protected void onLoadStart() {
        this.loginPresenter.showLoading();
    }
}
