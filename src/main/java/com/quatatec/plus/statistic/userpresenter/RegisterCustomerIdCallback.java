/*
 * Runs the first step of BindPresenter's registration. After a customer id comes back, it is
 * stored on the presenter and registerWithCustomerId starts with the captured profile fields. On
 * error the inherited onError runs first, then the message is shown as a toast.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.UserIdBean;

class RegisterCustomerIdCallback extends HttpCallback<UserIdBean> {
    final boolean agree;
    final String avatar;
    final BindPresenter bindPresenter;
    final String birthday;
    final String city;
    final String code;
    final String nickname;
    final String phone;
    final String sex;

    RegisterCustomerIdCallback(BindPresenter bindPresenter, String phone, String code, String nickname, String sex, String birthday, String city, String avatar, boolean agree) {
        this.bindPresenter = bindPresenter;
        this.phone = phone;
        this.code = code;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.city = city;
        this.avatar = avatar;
        this.agree = agree;
    }

    @Override
    protected void onSuccess(UserIdBean userIdBean) {
        super.onSuccess(userIdBean);
        this.bindPresenter.customerId = userIdBean.customerId;
        // The customer id is passed twice, once from the response and once from the presenter
        // field just set; phone is also passed twice, and the trailing 1 is a fixed constant.
        this.bindPresenter.registerWithCustomerId(userIdBean.customerId, this.phone, this.code, this.nickname, this.sex, this.birthday, this.city, this.avatar, this.phone, this.agree, this.bindPresenter.customerId, 1);
    }

    @Override
    protected void onError(String msg, int errCode) {
        super.onError(msg, errCode);
        ToastHelper.show(msg);
    }
}
