/*
 * Receives the outcome of a text check and then continues registration on BindPresenter with the
 * profile fields captured at construction. onCheckSucceed and onCheckFailed both call register
 * with the same ten values, so a failed check never stops registration. Only the success path
 * writes a log line, and the failure's code, message and detail are not used.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.util.Log;

import com.quatatec.plus.statistic.textcheck.TextCheckListener;

class BindPhoneCheckCallback implements TextCheckListener {
    final String avatar;
    final boolean agree;
    final BindPresenter bindPresenter;
    final String birthday;
    final String city;
    final String code;
    final String inviteCode;
    final String nickname;
    final String phone;
    final String sex;
    final int type;

    /**
     * The parameters arrive in the same order register takes them, and each is stored unchanged.
     */
    BindPhoneCheckCallback(BindPresenter bindPresenter, String phone, String code, String nickname, String sex, String birthday, String city, String avatar, boolean agree, String inviteCode, int type) {
        this.bindPresenter = bindPresenter;
        this.phone = phone;
        this.code = code;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.city = city;
        this.avatar = avatar;
        this.agree = agree;
        this.inviteCode = inviteCode;
        this.type = type;
    }

    @Override
    public void onCheckSucceed() {
        Log.i("UserBindPhonePresenter", "checkText()->succeed()");
        this.bindPresenter.register(this.phone, this.code, this.nickname, this.sex, this.birthday, this.city, this.avatar, this.agree, this.inviteCode, this.type);
    }

    @Override
    public void onCheckFailed(int code, String message, String detail) {
        this.bindPresenter.register(this.phone, this.code, this.nickname, this.sex, this.birthday, this.city, this.avatar, this.agree, this.inviteCode, this.type);
    }
}
