package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.UserIdBean;

/**
 * First step of registration: fetches a customer id, then registers the held form with it.
 */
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

    RegisterCustomerIdCallback(BindPresenter bindPresenter2, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z) {
        this.bindPresenter = bindPresenter2;
        this.phone = str;
        this.code = str2;
        this.nickname = str3;
        this.sex = str4;
        this.birthday = str5;
        this.city = str6;
        this.avatar = str7;
        this.agree = z;
    }

    @Override
    protected void onSuccess(UserIdBean userIdBean) {
        super.onSuccess(userIdBean);
        BindPresenter bindPresenter2 = this.bindPresenter;
        // Must be set before the call below, which passes this presenter field as well as the raw
        // id.
        bindPresenter2.customerId = userIdBean.customerId;
        BindPresenter bindPresenter3 = this.bindPresenter;
        String str = userIdBean.customerId;
        String str2 = this.phone;
        bindPresenter3.registerWithCustomerId(str, str2, this.code, this.nickname, this.sex, this.birthday, this.city, this.avatar, str2, this.agree, bindPresenter2.customerId, 1);
    }

    @Override
    protected void onError(String str, int i) {
        // Base handling runs first, then the message is toasted.
        super.onError(str, i);
        ToastHelper.show(str);
    }
}
