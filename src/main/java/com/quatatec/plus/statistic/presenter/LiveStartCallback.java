/*
 * Handles the start-live reply for HomePresenter2. It saves the reply's pkSwitch flag to
 * preferences, posts a room-exit event, then requests audio recording permission through
 * RxPermissions. LiveActivity opens with the reply only if permission is granted; a refusal posts
 * an event carrying a permission message. The start, failure and finish hooks are empty.
 */
package com.quatatec.plus.statistic.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;
import com.cybetra.yami.ui.live.model.LiveToStartBean;
import com.cybetra.yami.ui.live.view.activity.LiveActivity;

class LiveStartCallback extends BaseHttpObserver<LiveToStartBean> {
    final HomePresenter2 owner;
    LiveStartCallback(HomePresenter2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(LiveToStartBean liveToStartBean) {
        // A null reply stops here, before any preference write or event.
        if (liveToStartBean == null) {
            return;
        }
        VoicePreferences.putBoolean2(owner.context, "SP_LIVE_PK_SHOW_SWITCH", liveToStartBean.pkSwitch);
        EventPoster.post("ON_USER_EXIT_ROOM", true);
        // Needs the owner's activity; the grant result arrives later in the subscribe lambda,
        // after this method has returned.
        new RxPermissions(owner.activity)
                .request("android.permission.RECORD_AUDIO")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LiveActivity.start(owner.context, liveToStartBean);
                    } else {
                        EventPoster.post(3, "开心约玩需要获您的录音权限");
                    }
                });
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onFailure(String msg) {

    }

    @Override
    public void onFinish() {

    }
}
