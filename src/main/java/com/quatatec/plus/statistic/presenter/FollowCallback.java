/*
 * Delivers a follow reply to the view together with the list position and key given at
 * construction, so the view can update the matching item.
 */
package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.UserFollowBean;

class FollowCallback extends BaseHttpObserver<UserFollowBean> {
    final CustomerServicePresenter presenter;
    final int position;
    final String key;

    FollowCallback(CustomerServicePresenter presenter, int position, String key) {
        this.presenter = presenter;
        this.position = position;
        this.key = key;
    }

    @Override
    protected void onSuccess(UserFollowBean result) {
        // The base handling runs before the view update.
        super.onSuccess(result);
        presenter.view.showFollowResult(position, key, result);
    }

    @Override
    protected void onError(String message, int code) {
        // Errors go only to the base handler; the view gets no call for them.
        super.onError(message, code);
    }
}
