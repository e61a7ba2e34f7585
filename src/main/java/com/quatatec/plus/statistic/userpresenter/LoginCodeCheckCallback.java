/*
 * Holds every login argument until a text check finishes, then calls LoginPresenter.login with
 * them. Success and failure lead to the same login call, so the check never blocks login. Only
 * success writes a log line, and the failure's code, message and detail are dropped.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.util.Log;

import com.quatatec.plus.statistic.textcheck.TextCheckListener;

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

    /**
     * The values reach login in the same order the constructor receives them: openId, thirdId,
     * qqId, wechatId, phone, code, sex, agree, birthday, type.
     */
    LoginCodeCheckCallback(LoginPresenter loginPresenter, String openId, String thirdId, String qqId, String wechatId, String phone, String code, String sex, boolean agree, String birthday, int type) {
        this.loginPresenter = loginPresenter;
        this.openId = openId;
        this.thirdId = thirdId;
        this.qqId = qqId;
        this.wechatId = wechatId;
        this.phone = phone;
        this.code = code;
        this.sex = sex;
        this.agree = agree;
        this.birthday = birthday;
        this.type = type;
    }

    @Override
    public void onCheckSucceed() {
        Log.i("LoginCodePresenter", "checkText()->succeed()");
        this.loginPresenter.login(this.openId, this.thirdId, this.qqId, this.wechatId, this.phone, this.code, this.sex, this.agree, this.birthday, this.type);
    }

    /**
     * Because the failure details are ignored, a failed check leaves no trace from this class.
     */
    @Override
    public void onCheckFailed(int code, String message, String detail) {
        this.loginPresenter.login(this.openId, this.thirdId, this.qqId, this.wechatId, this.phone, this.code, this.sex, this.agree, this.birthday, this.type);
    }
}
