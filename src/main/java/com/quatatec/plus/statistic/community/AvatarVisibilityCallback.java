package com.quatatec.plus.statistic.community;

import android.view.View;
import android.widget.ImageView;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.LiveStateBean;

/**
 * Shows the avatar while the request succeeds. On error it is set INVISIBLE rather than GONE, so
 * it keeps its layout space. The response is not read.
 */
class AvatarVisibilityCallback extends BaseHttpObserver<LiveStateBean> {
    final CustomerAvatarPresenter presenter;
    final ImageView avatarView;

    AvatarVisibilityCallback(CustomerAvatarPresenter presenter, ImageView avatarView) {
        this.presenter = presenter;
        this.avatarView = avatarView;
    }

    @Override
    protected void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    protected void onSuccess(LiveStateBean s) {
        avatarView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onError(String msg, int code) {
        avatarView.setVisibility(View.INVISIBLE);
    }
}
