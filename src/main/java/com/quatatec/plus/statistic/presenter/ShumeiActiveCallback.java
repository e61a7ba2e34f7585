package com.quatatec.plus.statistic.presenter;

import android.content.Context;

import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.common.utils.VoicePreferences;

/**
 * Device-risk activation: once the server accepts it, SHUMEI_ACTIVE is set and initShumei asks no
 * more.
 */
class ShumeiActiveCallback extends BaseHttpObserver<String> {
    final HomePresenter2 owner;
    final Context context;

    ShumeiActiveCallback(HomePresenter2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onSuccess(String response) {
        VoicePreferences.putBoolean2(context, "SHUMEI_ACTIVE", true);
    }

    @Override
    protected void onEmpty() {
        VoicePreferences.putBoolean2(context, "SHUMEI_ACTIVE", true);
    }
}
