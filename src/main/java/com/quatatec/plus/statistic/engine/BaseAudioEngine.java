/*
 * Declares, through abstract methods only, the voice engine a room uses; a subclass supplies every
 * behaviour. A caller joins a channel with a token, channel name, uid and role, can renew the
 * token and change the role, and registers handlers for the engine's events. It also controls
 * local and remote audio, one mixing track, numbered effects and a recording; reset and release
 * are declared as well.
 */
package com.quatatec.plus.statistic.engine;

import com.quatatec.mediaEngine.MediaEventHandler;
import com.quatatec.mediaEngine.bean.MediaInfo;

import java.util.List;

/**
 * The voice engine of the rooms: the channel (join, leave, role, mute), the room music (mixing),
 * effects and recording, and the handlers that hear its events. Int results are 0 on success.
 */
public abstract class BaseAudioEngine {

    /**
     * Returns no status, unlike most methods here.
     */
    public abstract void joinChannel(String token, String channelName, int uid, String info, String extra, int role);

    public abstract int leaveChannel();

    public abstract void renewToken(String token);

    public abstract int setClientRole(int role);

    public abstract int getConnectionState();

    public abstract void setParameters(String parameters);

    public abstract int setAudioProfile(int profile);

    public abstract void setMediaInfo(MediaInfo info);

    public abstract MediaInfo getMediaInfo();

    /**
     * Handlers can be added and removed one at a time or as a list, and each of these calls
     * returns an int status.
     */
    public abstract int addEventHandler(MediaEventHandler handler);

    public abstract int addEventHandlers(List<MediaEventHandler> handlers);

    public abstract int removeEventHandler(MediaEventHandler handler);

    public abstract int removeEventHandlers(List<MediaEventHandler> handlers);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteRemoteAudioStream(int uid, boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract void setLocalVoiceEffect(double pitch, int dryLevel, int wetLevel, int roomSize, int wetDelay, int strength, int[] bandGains);

    public abstract int startAudioMixing(String filePath, int cycle);

    /**
     * Also takes a cycle, like startAudioMixing, but returns no status.
     */
    public abstract void configureAudioMixing(boolean loopback, boolean replace, int cycle);

    public abstract int stopAudioMixing();

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    /**
     * Duration and position come back as ints; the position and volume setters below return
     * nothing.
     */
    public abstract int getAudioMixingDuration();

    public abstract int getAudioMixingCurrentPosition();

    public abstract void setAudioMixingPosition(int position);

    public abstract void adjustAudioMixingVolume(int volume);

    public abstract int playAudioFile(String filePath, int cycle);

    public abstract int isPlaying();

    public abstract int pause();

    public abstract int resume();

    /**
     * Effects are addressed by soundId: preloadEffect, playEffect, stopEffect and unloadEffect all
     * take the same id.
     */
    public abstract int preloadEffect(int soundId, String filePath);

    public abstract int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    public abstract int stopEffect(int soundId);

    public abstract int stopAllEffects();

    public abstract int unloadEffect(int soundId);

    public abstract int startAudioRecording(String filePath);

    public abstract int stopAudioRecording();

    public abstract void reset();

    public abstract int release();
}
