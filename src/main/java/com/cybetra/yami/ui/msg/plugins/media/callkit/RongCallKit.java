package com.cybetra.yami.ui.msg.plugins.media.callkit;

import android.app.Application;

import io.rong.calllib.RongCallSession;

/**
 * The incoming-call prompt for ordinary (not matched) calls: a notification naming the caller.
 */
public class RongCallKit {

    public static void a(Application application, RongCallSession session, boolean checkPermissions) {
        if (session == null) {
            return;
        }
        RCNotification.show(application, "call_" + session.getCallId(), "语音通话",
                session.getCallerUserId() + " 邀请你语音通话", null);
    }
}
