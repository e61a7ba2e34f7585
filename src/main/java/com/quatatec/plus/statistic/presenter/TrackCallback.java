/*
 * Logs a line after RoomPresenter.onSkillUpdated saves a footmark. super.onNext runs first, so the
 * base class still processes the result.
 */
package com.quatatec.plus.statistic.presenter;

import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.http.BaseHttpObserver;

class TrackCallback extends BaseHttpObserver<String> {
    final RoomPresenter presenter;

    TrackCallback(RoomPresenter roomPresenter) {
        this.presenter = roomPresenter;
    }

    @Override
    public void onNext(String result) {
        super.onNext(result);
        AppLogger.log("save track successful");
    }
}
