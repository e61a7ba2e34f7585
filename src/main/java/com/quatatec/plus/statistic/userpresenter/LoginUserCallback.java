/*
 * Handles the login response for LoginPresenter. A successful login shows a toast and calls
 * onLoginSuccess with the tag, unless the user is flagged simuCheck while SimuCheckUtils reports
 * the context as in simu check; in that case nothing happens. Errors other than 5100 go to
 * onLoginError and a login_failed event, plus a CallLogUtils login report when the message is
 * non-empty. The loading indicator is shown on start and dismissed on end.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.contract.LoginMvp;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.CallLogUtils;
import com.cybetra.yami.common.utils.SimuCheckUtils;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.ui.user.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

class LoginUserCallback extends HttpCallback<User> {
    final LoginPresenter loginPresenter;
    /**
     * tag is echoed back to the view with each result and also picks the report label in onError.
     */
    final String tag;
    final String qqId;
    final String customerId;
    final String wechatId;

    LoginUserCallback(LoginPresenter loginPresenter, String tag, String customerId, String qqId, String wechatId) {
        this.loginPresenter = loginPresenter;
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
        // Only users with simuCheck set are checked against SimuCheckUtils; for all other users
        // the toast and onLoginSuccess always run.
        if (user.simuCheck) {
            if (!SimuCheckUtils.isInSimuCheck(this.loginPresenter.context)) {
                ToastHelper.show("登录成功");
                ((LoginMvp.LoginView) this.loginPresenter.view).onLoginSuccess(user, this.tag);
            }
        } else {
            ToastHelper.show("登录成功");
            ((LoginMvp.LoginView) this.loginPresenter.view).onLoginSuccess(user, this.tag);
        }
    }

    @Override
    protected void onError(String msg, int code) {
        // Code 5100 is not shown as an error: the view gets a User with the customerId asked for,
        // and no tracking runs.
        if (code == 5100) {
            User user = new User();
            user.customerId = this.customerId;
            ((LoginMvp.LoginView) this.loginPresenter.view).onNeedRegister(user, this.tag);
            return;
        }
        ((LoginMvp.LoginView) this.loginPresenter.view).onLoginError(msg, code);
        JSONObject jSONObject = new JSONObject();
        try {
            // account_type keys off qqId: "2" when it is null or empty, else "3".
            jSONObject.put("account_type", TextUtils.isEmpty(this.qqId) ? "2" : "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackUtils.track("login_failed", "登陆失败", "", "auth_code_page", jSONObject);
        // Nothing is reported when the error text is null or empty; the channel label follows
        // tag.
        if (!TextUtils.isEmpty(msg)) {
            if ("thirdparty_wechat_login".equals(this.tag)) {
                CallLogUtils.reportLogin(this.loginPresenter.context, "thirdparty_wechat_login", msg, this.wechatId, "");
            } else {
                // Any tag other than "thirdparty_wechat_login", null included, falls here and
                // reports qqId under the QQ label.
                CallLogUtils.reportLogin(this.loginPresenter.context, "thirdparty_QQ_login", msg, this.qqId, "");
            }
        }
    }

    @Override
    protected void onLoadStart() {
        this.loginPresenter.showLoading();
    }
}
