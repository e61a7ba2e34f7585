/*
 * Fans out call events from a single registered call listener. Screens add themselves as
 * IRongCallListener, and each add also registers this instance with RongCallClient. Every event is
 * forwarded, with its arguments unchanged, to a snapshot of the listeners in the order they were
 * added. release clears the list and unregisters from the client.
 */
package com.cybetra.yami.ui.msg.plugins.media.callkit;

import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * The one call listener registered with the call client; hands each call event on to the screens
 * that added themselves.
 */
public class CallManager implements IRongCallListener {
    /**
     * Created lazily by getInstance and shared by every caller for the life of the process.
     */
    private static CallManager instance;
    /**
     * Keeps insertion order and holds no duplicates, because addCallListener checks contains
     * first.
     */
    private final List<IRongCallListener> listeners = new ArrayList<>();

    /**
     * synchronized, so two threads calling this at once still get the same single instance.
     */
    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    public void addCallListener(IRongCallListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Runs on every add, not only the first, so after release a later add registers this
        // instance with the client again.
        RongCallClient.getInstance().setVoIPCallListener(this);
    }

    public void removeCallListener(IRongCallListener listener) {
        // Removing the last listener leaves this instance registered with the client; events then
        // reach no one until a listener is added.
        listeners.remove(listener);
    }

    /** Drops every listener and unregisters from the call client. */
    public void release() {
        listeners.clear();
        RongCallClient.getInstance().setVoIPCallListener(null);
    }

    /**
     * Each dispatch iterates a copy of the list. A listener that removes itself or adds another
     * during a callback therefore does not change the loop in progress and causes no
     * ConcurrentModificationException. Such a change takes effect from the next event.
     */
    private List<IRongCallListener> copy() {
        return new ArrayList<>(listeners);
    }

    /**
     * Every override below follows this pattern: take a snapshot and call the same method on each
     * listener with the same arguments.
     */
    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        for (IRongCallListener l : copy()) l.onCallOutgoing(session, localVideo);
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        for (IRongCallListener l : copy()) l.onCallConnected(session, localVideo);
    }

    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        for (IRongCallListener l : copy()) l.onCallDisconnected(session, reason);
    }

    @Override
    public void onRemoteUserRinging(String userId) {
        for (IRongCallListener l : copy()) l.onRemoteUserRinging(userId);
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        for (IRongCallListener l : copy()) l.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
        for (IRongCallListener l : copy()) l.onRemoteUserInvited(userId, mediaType);
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
        for (IRongCallListener l : copy()) l.onRemoteUserLeft(userId, reason);
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
        for (IRongCallListener l : copy()) l.onMediaTypeChanged(userId, mediaType, video);
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
        for (IRongCallListener l : copy()) l.onError(errorCode);
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {
        for (IRongCallListener l : copy()) l.onRemoteCameraDisabled(userId, disabled);
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
        for (IRongCallListener l : copy()) l.onRemoteMicrophoneDisabled(userId, disabled);
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
        for (IRongCallListener l : copy()) l.onNetworkReceiveLost(userId, lossRate);
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
        for (IRongCallListener l : copy()) l.onNetworkSendLost(lossRate, delay);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
        for (IRongCallListener l : copy()) l.onFirstRemoteVideoFrame(userId, height, width);
    }

    @Override
    public void onAudioLevelSend(String level) {
        for (IRongCallListener l : copy()) l.onAudioLevelSend(level);
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> levels) {
        // The same HashMap instance reaches every listener, so a change one listener makes to it
        // is seen by those called after it.
        for (IRongCallListener l : copy()) l.onAudioLevelReceive(levels);
    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
        for (IRongCallListener l : copy()) l.onRemoteUserPublishVideoStream(userId, streamId, tag, surfaceView);
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
        for (IRongCallListener l : copy()) l.onRemoteUserUnpublishVideoStream(userId, streamId, tag);
    }
}
