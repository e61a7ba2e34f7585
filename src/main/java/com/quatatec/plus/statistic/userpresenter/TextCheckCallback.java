/*
 * Carries every argument of checkTextAndLogin across the asynchronous text check, then calls
 * startOneKeyLogin with them unchanged. Success and failure make the same call, so the check's
 * result never stops the login; success is only logged under the presenter's TAG.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.util.Log;

import com.quatatec.plus.statistic.textcheck.TextCheckListener;

class TextCheckCallback implements TextCheckListener {
    final OneKeyLoginPresenter presenter;
    final String tel;
    final String wechatOpenId;
    final String qqOpenId;
    final String nickName;
    final String avatarUrl;
    final String gender;
    final String signature;
    final boolean simuCheck;
    /**
     * The text that was checked (extraInfo, or lastTel when that was empty), which
     * startOneKeyLogin receives as its extraInfo.
     */
    final String extraInfo;
    final int entranceType;

    TextCheckCallback(OneKeyLoginPresenter presenter, String tel, String wechatOpenId, String qqOpenId, String nickName, String avatarUrl, String gender, String signature, boolean simuCheck, String extraInfo, int entranceType) {
        this.presenter = presenter;
        this.tel = tel;
        this.wechatOpenId = wechatOpenId;
        this.qqOpenId = qqOpenId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.signature = signature;
        this.simuCheck = simuCheck;
        this.extraInfo = extraInfo;
        this.entranceType = entranceType;
    }

    @Override
    public void onSuccess() {
        Log.i(OneKeyLoginPresenter.TAG, "checkText()->succeed()");
        this.presenter.startOneKeyLogin(this.tel, this.wechatOpenId, this.qqOpenId, this.nickName, this.avatarUrl, this.gender, this.signature, this.simuCheck, this.extraInfo, this.entranceType);
    }

    @Override
    public void onFailed(int code, String message, String detail) {
        // code, message and detail are dropped here, and nothing reports the failure.
        this.presenter.startOneKeyLogin(this.tel, this.wechatOpenId, this.qqOpenId, this.nickName, this.avatarUrl, this.gender, this.signature, this.simuCheck, this.extraInfo, this.entranceType);
    }
}
