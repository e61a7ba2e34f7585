/*
 * Forwards a successful medal-list response to the loader's MedalListView. Start, error and finish
 * are ignored, so a failed request never reaches the view.
 */
package com.quatatec.plus.statistic.liveroom;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.MedalListBean;

class MedalListCallback extends BaseHttpObserver<MedalListBean> {
    final MedalListLoader owner;

    MedalListCallback(MedalListLoader loader) {
        this.owner = loader;
    }

    @Override
    protected void onSuccess(MedalListBean bean) {
        this.owner.listener.onMedalListLoaded(bean);
    }

    @Override
    protected void onError(String errorMsg) {
    }

    @Override
    protected void onFinish() {
    }

    @Override
    public void onStart() {
    }
}
