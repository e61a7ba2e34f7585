package com.quatatec.plus.statistic.userpresenter;

import android.util.Log;

import com.quatatec.plus.statistic.textcheck.TextCheckListener;

/**
 * Holds the registration form until the text check finishes, then registers with it whatever the
 * check result.
 */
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

    BindPhoneCheckCallback(BindPresenter bindPresenter2, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, String str8, int i) {
        this.bindPresenter = bindPresenter2;
        this.phone = str;
        this.code = str2;
        this.nickname = str3;
        this.sex = str4;
        this.birthday = str5;
        this.city = str6;
        this.avatar = str7;
        this.agree = z;
        this.inviteCode = str8;
        this.type = i;
    }

    @Override
    public void onCheckSucceed() {
        Log.i("UserBindPhonePresenter", "checkText()->succeed()");
        this.bindPresenter.register(this.phone, this.code, this.nickname, this.sex, this.birthday, this.city, this.avatar, this.agree, this.inviteCode, this.type);
    }

    /**
     * A failed check does not block registration: register is called with the same fields as on
     * success, and the failure details are ignored.
     */
    @Override
    public void onCheckFailed(int i, String str, String str2) {
        this.bindPresenter.register(this.phone, this.code, this.nickname, this.sex, this.birthday, this.city, this.avatar, this.agree, this.inviteCode, this.type);
    }
}
