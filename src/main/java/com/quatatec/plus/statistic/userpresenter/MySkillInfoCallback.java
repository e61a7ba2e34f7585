/*
 * Passes the fetched MySkillInfoBean to the presenter's view through showSkillInfo and toasts the
 * failure text. onLoadStart and onLoadEnd are overridden to do nothing, so no loading hook runs
 * for this request.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.HttpCallback;
import com.cybetra.yami.ui.user.bean.MySkillInfoBean;

class MySkillInfoCallback extends HttpCallback<MySkillInfoBean> {
    final MySkillPresenter skillPresenter;

    MySkillInfoCallback(MySkillPresenter mySkillPresenter) {
        this.skillPresenter = mySkillPresenter;
    }

    @Override
    protected void onSuccess(MySkillInfoBean mySkillInfoBean) {
        this.skillPresenter.view.showSkillInfo(mySkillInfoBean);
    }

    @Override
    protected void onFailure(String str) {
        ToastHelper.show(str);
    }

    @Override
    protected void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }
}
