package com.quatatec.plus.statistic.userpresenter;

import android.util.Log;

import com.quatatec.plus.statistic.textcheck.TextCheckListener;

/**
 * Holds login fields until the text check finishes; login runs on both success and failure.
 */
class LoginCodeCheckCallback implements TextCheckListener {
    final boolean agree;
    final String birthday;
    final String code;
    final LoginPresenter loginPresenter;
    final String openId;
    final String phone;
    final String qqId;
    final String sex;
    final String thirdId;
    final int type;
    final String wechatId;

    LoginCodeCheckCallback(LoginPresenter loginPresenter2, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, String str8, int i) {
        this.loginPresenter = loginPresenter2;
        this.openId = str;
        this.thirdId = str2;
        this.qqId = str3;
        this.wechatId = str4;
        this.phone = str5;
        this.code = str6;
        this.sex = str7;
        this.agree = z;
        this.birthday = str8;
        this.type = i;
    }

    @Override
    public void onCheckSucceed() {
        Log.i("LoginCodePresenter", "checkText()->succeed()");
        LoginPresenter loginPresenter2 = this.loginPresenter;
        loginPresenter2.login(this.openId, this.thirdId, this.qqId, this.wechatId, this.phone, this.code, this.sex, this.agree, this.birthday, this.type);
    }

    @Override
    public void onCheckFailed(int i, String str, String str2) {
        // Failure details are ignored; login proceeds with exactly the same arguments as on
        // success.
        LoginPresenter loginPresenter2 = this.loginPresenter;
        loginPresenter2.login(this.openId, this.thirdId, this.qqId, this.wechatId, this.phone, this.code, this.sex, this.agree, this.birthday, this.type);
    }
}
