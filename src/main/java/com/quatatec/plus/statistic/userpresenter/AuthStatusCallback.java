/*
 * Hands the real-name status from an IdentityPresenter request to that presenter's view. When no
 * view is attached at reply time, the result is dropped.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserRCheckResultBean;
import com.quatatec.plus.statistic.contract.IdentityContract;

/** The account's real-name status goes to the view. */
class AuthStatusCallback extends BaseHttpObserver<UserRCheckResultBean> {
    final IdentityPresenter presenter;

    AuthStatusCallback(IdentityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserRCheckResultBean result) {
        if (presenter.view != null) {
            presenter.view.onAuthStatus(result);
        }
    }
}
