package com.cybetra.yami.ui.msg.plugins.media.callkit;

import android.app.Application;

import com.garrolia.pick.im.model.UserEntity;
import com.quatatec.plus.statistic.im.MessageManager;

import io.rong.calllib.RongCallSession;

/**
 * The incoming-call prompt for ordinary (not matched) calls: a notification naming the caller (by the
 * name the IM database knows, else by id).
 */
public class RongCallKit {

    public static void showIncomingCall(Application application, RongCallSession session, boolean checkPermissions) {
        if (session == null) {
            return;
        }
        UserEntity caller = MessageManager.getUserInfo(session.getCallerUserId());
        RCNotification.show(application, "call_" + session.getCallId(), "语音通话",
                (caller == null ? session.getCallerUserId() : caller.getName()) + " 邀请你语音通话", null);
    }
}
