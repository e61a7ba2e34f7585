/*
 * Shows a user's follow state in the room view. Success runs the base handling first and then
 * updates the view; failure only runs the base handling and leaves the view unchanged.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.UserFollowBean;

class UserFollowCallback extends BaseHttpObserver<UserFollowBean> {
    final RoomPresenter presenter;

    UserFollowCallback(RoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(UserFollowBean followState) {
        super.onSuccess(followState);
        presenter.view.showFollowState(followState);
    }

    @Override
    protected void onFailure(String msg, int code) {
        super.onFailure(msg, code);
    }
}
