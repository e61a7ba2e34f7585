/*
 * Reacts to the microphone permission result. When permission is granted it builds the activity's
 * loading page; otherwise it reports the denial through the activity's trackEvent.
 */
package com.cybetra.yami.ui.home.activity;

import io.reactivex.functions.Consumer;

class MicPermissionConsumer implements Consumer<Boolean> {
    final SounderMatchingActivity activity;

    MicPermissionConsumer(SounderMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean isGranted) throws Exception {
        // The Boolean is unboxed here, so a null result would throw.
        if (isGranted) {
            activity.createLoadingPage();
        } else {
            activity.trackEvent("麦克风权限未开启，功能暂时无法使用");
        }
    }
}
