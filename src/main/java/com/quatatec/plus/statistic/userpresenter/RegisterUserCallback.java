/*
 * Handles the registration response for BindPresenter. Success is routed by agree:
 * onRegisterSuccess when it is true and onBindSuccess when it is false, both with the phone. A
 * simuCheck user gets neither while SimuCheckUtils reports the context as in simu check. Error
 * code 5100 asks the view for registration through onRegisterRequired. Other errors go to the
 * view's onError and, for a non-empty message, to a CallLogUtils register report. Loading is shown
 * on start and dismissed on end.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.contract.BindMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.CallLogUtils;
import com.cybetra.yami.common.utils.SimuCheckUtils;
import com.cybetra.yami.ui.user.bean.User;

class RegisterUserCallback extends HttpCallback<User> {
    final boolean agree;
    final String avatar;
    final BindPresenter bindPresenter;
    final String birthday;
    final String city;
    final String code;
    final String phone;
    final String sex;

    /**
     * agree comes second here, after the presenter, so callers must follow this order rather than
     * the field declaration order.
     */
    RegisterUserCallback(BindPresenter bindPresenter, boolean agree, String phone, String code, String sex, String birthday, String city, String avatar) {
        this.bindPresenter = bindPresenter;
        this.agree = agree;
        this.phone = phone;
        this.code = code;
        this.sex = sex;
        this.birthday = birthday;
        this.city = city;
        this.avatar = avatar;
    }

    @Override
    public void onLoadEnd() {
        this.bindPresenter.dismissLoading("", false);
    }

    @Override
    protected void onSuccess(User user) {
        if (user.simuCheck) {
            if (!SimuCheckUtils.isInSimuCheck(this.bindPresenter.context)) {
                if (this.agree) {
                    ((BindMvp.BindView) this.bindPresenter.view).onRegisterSuccess(user, this.phone);
                } else {
                    ((BindMvp.BindView) this.bindPresenter.view).onBindSuccess(user, this.phone);
                }
            }
        } else if (this.agree) {
            ((BindMvp.BindView) this.bindPresenter.view).onRegisterSuccess(user, this.phone);
        } else {
            ((BindMvp.BindView) this.bindPresenter.view).onBindSuccess(user, this.phone);
        }
    }

    @Override
    protected void onError(String msg, int errCode) {
        // With 5100 the view receives the stored code and sex, and the method returns before
        // onError or any report runs.
        if (errCode == 5100) {
            ((BindMvp.BindView) this.bindPresenter.view).onRegisterRequired(this.code, this.sex);
            return;
        }
        ((BindMvp.BindView) this.bindPresenter.view).onError(msg, errCode);
        if (!TextUtils.isEmpty(msg)) {
            // The label is chosen by comparing phone with "thirdparty_wechat_register". The wechat
            // branch reports birthday and city; any other value reports avatar and city under the
            // QQ label.
            if ("thirdparty_wechat_register".equals(this.phone)) {
                CallLogUtils.reportRegister(this.bindPresenter.context, "thirdparty_wechat_register", msg, this.birthday, this.city);
            } else {
                CallLogUtils.reportRegister(this.bindPresenter.context, "thirdparty_QQ_register", msg, this.avatar, this.city);
            }
        }
    }

    @Override
    protected void onLoadStart() {
        this.bindPresenter.showLoading();
    }
}
