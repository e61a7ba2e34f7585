package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.cybetra.yami.common.http.BaseHttpObserver;

/** Whether a QQ/WeChat account exists decides registration or login. */
class ThirdPartyAccountCallback extends BaseHttpObserver<String> {
    final OneKeyLoginPresenter presenter;
    final String wechatOpenId;
    final String qqOpenId;

    ThirdPartyAccountCallback(OneKeyLoginPresenter presenter, String wechatOpenId, String qqOpenId) {
        this.presenter = presenter;
        this.wechatOpenId = wechatOpenId;
        this.qqOpenId = qqOpenId;
    }

    /** "0": no account yet, the view registers it; otherwise it logs in (type 2 WeChat, 3 QQ). */
    @Override
    protected void onSuccess(String status) {
        if ("0".equals(status)) {
            if (presenter.view != null) {
                presenter.view.onThirdPartyBindResult(TextUtils.isEmpty(wechatOpenId) ? 3 : 2, status);
            }
        } else {
            presenter.loginWithThirdParty(wechatOpenId, qqOpenId, "", 1);
        }
    }
}
