/*
 * Passes the avatar pendant list that AvatarPendantPresenter fetched to its view, and tells the
 * view when loading starts; errors get only the base observer's handling.
 */
package com.quatatec.plus.statistic.userpresenter;

import com.quatatec.plus.statistic.contract.AvatarPendantContract;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.user.bean.UserAvatarPendantBean;

import java.util.List;

class AvatarPendantCallback extends BaseHttpObserver<List<UserAvatarPendantBean>> {
    final AvatarPendantPresenter presenter;

    AvatarPendantCallback(AvatarPendantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<UserAvatarPendantBean> list) {
        // The base observer runs first, then the view is cast to AvatarPendantContract.View with
        // no null check, so the view must still be attached.
        super.onNext(list);
        ((AvatarPendantContract.View)this.presenter.view).showAvatarPendants(list);
    }

    @Override
    protected void onError(String message, int code) {
        super.onError(message, code);
    }

    @Override
    protected void onLoadStart() {
        super.onLoadStart();
        ((AvatarPendantContract.View)this.presenter.view).onPendantLoadStart();
    }
}
