// Stand-in for RongCloud CallLib: no call server or audio device can be had here. It keeps one call
// session and reports its states to the listeners: a started call rings out (onCallOutgoing) until a
// test has the remote side join (remoteUserJoined); an incoming call comes from a test (deliverCall)
// to the received-call listener; accepting or hanging up is reported at once.
package io.rong.calllib;

import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;

    private IRongCallListener callListener;
    private RongCallSession session;
    private boolean localAudioEnabled = true;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    /** For tests: an incoming call from callerUserId, handed to the received-call listener. */
    public static RongCallSession deliverCall(String callerUserId, RongCallCommon.CallMediaType mediaType, String extra) {
        INSTANCE.session = new RongCallSession(UUID.randomUUID().toString(), callerUserId,
                RongIMClient.getInstance().getCurrentUserId(), mediaType, extra);
        if (receivedCallListener != null) {
            receivedCallListener.onReceivedCall(INSTANCE.session);
        }
        return INSTANCE.session;
    }

    /** For tests: the called user answers the outgoing call. */
    public static void remoteUserJoined(String userId) {
        RongCallSession current = INSTANCE.session;
        if (current == null || current.getActiveTime() > 0) {
            return;
        }
        current.setActiveTime(System.currentTimeMillis());
        if (INSTANCE.callListener != null) {
            INSTANCE.callListener.onRemoteUserJoined(userId, current.getMediaType(), 1, null);
            INSTANCE.callListener.onCallConnected(current, null);
        }
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    public void setEnableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    public void startCall(Conversation.ConversationType type, String targetId, List<String> userIds,
                          List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        session = new RongCallSession(UUID.randomUUID().toString(), RongIMClient.getInstance().getCurrentUserId(),
                targetId, mediaType, extra);
        if (callListener != null) {
            callListener.onCallOutgoing(session, null);
            if (userIds != null) {
                for (String userId : userIds) {
                    callListener.onRemoteUserRinging(userId);
                }
            }
        }
    }

    public void acceptCall(String callId) {
        if (session == null || !TextUtils.equals(session.getCallId(), callId) || session.getActiveTime() > 0) {
            return;
        }
        session.setActiveTime(System.currentTimeMillis());
        if (callListener != null) {
            callListener.onCallConnected(session, null);
        }
    }

    public void hangUpCall(String callId) {
        RongCallSession ended = session;
        if (ended == null || !TextUtils.equals(ended.getCallId(), callId)) {
            return;
        }
        session = null;
        if (callListener != null) {
            callListener.onCallDisconnected(ended, ended.getActiveTime() > 0
                    ? RongCallCommon.CallDisconnectedReason.HANGUP : RongCallCommon.CallDisconnectedReason.CANCEL);
        }
    }
}
