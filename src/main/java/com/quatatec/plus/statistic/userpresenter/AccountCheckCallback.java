/*
 * Holds the third-party sign-in details until the account check answers, then drives
 * OneKeyLoginPresenter. loginType is set before either path starts: 0 when registering, 1 when
 * logging in.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;

/** Whether the account exists decides the QQ/WeChat registration or login. */
class AccountCheckCallback extends BaseHttpObserver<String> {
    final OneKeyLoginPresenter presenter;
    final String signature;
    final String tel;
    final String wechatOpenId;
    final String qqOpenId;
    final String nickName;
    final String avatarUrl;
    final String gender;
    final boolean simuCheck;

    AccountCheckCallback(OneKeyLoginPresenter presenter, String signature, String tel, String wechatOpenId, String qqOpenId, String nickName, String avatarUrl, String gender, boolean simuCheck) {
        this.presenter = presenter;
        this.signature = signature;
        this.tel = tel;
        this.wechatOpenId = wechatOpenId;
        this.qqOpenId = qqOpenId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.simuCheck = simuCheck;
    }

    /** "0": no account yet, so it registers after the nickname check; otherwise it logs in. */
    @Override
    protected void onSuccess(String status) {
        // Only the exact string "0" registers; null or any other status logs in.
        if ("0".equals(status)) {
            presenter.loginType = 0;
            // nickName fills two argument slots here, and the two leading arguments are empty
            // strings.
            presenter.checkTextAndLogin("", "", tel, wechatOpenId, qqOpenId, nickName, avatarUrl, gender, signature, simuCheck, nickName, 1);
        } else {
            presenter.loginType = 1;
            // Login sends only the open ids and the phone; the profile fields are not used on this
            // path.
            presenter.loginWithThirdParty(wechatOpenId, qqOpenId, tel, 1);
        }
    }
}
