/*
 * Shows a page of recent visitors for UserAccessPresenter. When data arrives, loading is hidden
 * and dto.list is shown, and completion is reported separately. An error reaches the view with
 * null as its second argument.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.dto.UserAccessAttrDTO;

class UserAccessCallback extends BaseHttpObserver<UserAccessAttrDTO> {
    final UserAccessPresenter presenter;

    UserAccessCallback(UserAccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserAccessAttrDTO dto) {
        super.onNext(dto);
        this.presenter.view.hideLoading();
        this.presenter.view.showAccessAttrs(dto.list);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.presenter.view.onLoadComplete();
    }

    @Override
    protected void onError(String message, int code) {
        this.presenter.view.onAccessAttrsLoadFailed(message, null);
    }
}
