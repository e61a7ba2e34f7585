package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.BindMvp;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.common.utils.TrackUtils;

class SendCodeCallback extends HttpCallback {
    final BindPresenter bindPresenter;
    final String phone;
    final String type;

    SendCodeCallback(BindPresenter bindPresenter2, String str, String str2) {
        this.bindPresenter = bindPresenter2;
        this.phone = str;
        this.type = str2;
    }

    @Override
    protected void onSuccess(Object obj) {
        // Tracked before the view update, under the bind-phone page.
        TrackUtils.track("get_code_success", "成功获取验证码", "", "user_bind_phone");
        ((BindMvp.BindView) this.bindPresenter.view).onCodeSent(this.phone);
    }

    @Override
    public void onLoadEnd() {
        this.bindPresenter.dismissLoading("", false);
    }

    @Override
    protected void onError(String str, int i) {
        // Failure is tracked, then the view gets onCodeFailed with type before the generic
        // onError.
        TrackUtils.track("get_code_failed", "获取验证码失败", "", "user_bind_phone");
        ((BindMvp.BindView) this.bindPresenter.view).onCodeFailed(this.type);
        ((BindMvp.BindView) this.bindPresenter.view).onError(str, i);
    }

    @Override
    protected void onLoadStart() {
        this.bindPresenter.showLoading();
    }
}
