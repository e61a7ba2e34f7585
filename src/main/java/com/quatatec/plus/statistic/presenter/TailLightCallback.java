package com.quatatec.plus.statistic.presenter;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.live.model.TailLightVO;

import java.util.List;

/**
 * Reply of the follow-light refresh (EVENT_UPDATE_FOLLOW_LIGHT): the request itself is the job,
 * so no hook is overridden and BaseHttpObserver handles the reply.
 */
class TailLightCallback extends BaseHttpObserver<List<TailLightVO>> {
    final HomePresenter2 owner;

    TailLightCallback(HomePresenter2 owner) {
        this.owner = owner;
    }
}
