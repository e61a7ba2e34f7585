/*
 * Callbacks through which the audio engine reports events to whatever implements this interface.
 * The events cover joining and leaving the channel, remote users coming and going, token and
 * connection trouble, speaking volumes, room music and sound effects, the audio route, and raw
 * recorded audio.
 */
package com.quatatec.mediaEngine;

import io.agora.rtc.IRtcEngineEventHandler;

/** What the audio engine reports about the voice channel, the room music and effects. */
public interface MediaEventHandler {
    void onJoinChannelSuccess(String channel, int uid);

    void onLeaveChannel();

    void onError(int code);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid);

    void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed);

    void onTokenPrivilegeWillExpire(String token);

    void onActiveSpeakers(int[] uids);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

    void onConnectionLost();

    void onAudioMixingFinished();

    void onAudioEffectFinished(int soundId);

    void onAudioRouteChanged(int routing);

    /**
     * Delivers raw recorded audio as bytes, along with the sample count, sample width, channel
     * count and sample rate needed to read them.
     */
    void onRecordFrame(byte[] samples, int numOfSamples, int bytesPerSample, int channels, int samplesPerSec);
}
