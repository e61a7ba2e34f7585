/*
 * Implements MediaEventHandler with empty bodies, so a registered instance absorbs every engine
 * event without any effect, from channel and user changes to volume reports and recorded audio
 * frames.
 */
package com.quatatec.plus.statistic.audio;

import com.quatatec.mediaEngine.MediaEventHandler;

import io.agora.rtc.IRtcEngineEventHandler;

public class NoOpAudioEventHandler implements MediaEventHandler {
    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {

    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid) {

    }

    @Override
    public void onActiveSpeakers(int[] uids) {

    }

    /**
     * The speaker array and the total volume are both ignored.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onUserOffline(int uid) {

    }

    @Override
    public void onAudioMixingFinished() {

    }

    @Override
    public void onAudioEffectFinished(int soundId) {

    }

    @Override
    public void onAudioRouteChanged(int routing) {

    }

    /**
     * Recorded frames are dropped without reading the buffer, whatever its size, sample width or
     * channel count.
     */
    @Override
    public void onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec) {

    }

    /** The background music being mixed changed (empty: none). */
    public void onMusicPathChanged(String path) {

    }
}
