/*
 * Supplies a BaseAudioEngine that does no audio work, so callers can use the whole engine API
 * without any media backend behind it. Every method that returns int gives back 0, and every void
 * method has an empty body. getMediaInfo is the one exception: it hands out a fresh MediaInfo. The
 * class has no fields, so nothing passed in is kept or echoed back, whether handlers, tokens,
 * channel names, file paths or media info. Because of that, calls may come in any order and any
 * number of times.
 */
package com.quatatec.plus.statistic.audio;

import com.quatatec.mediaEngine.MediaEventHandler;
import com.quatatec.mediaEngine.bean.MediaInfo;
import com.quatatec.plus.statistic.annotation.StringParamMarker;
import com.quatatec.plus.statistic.engine.BaseAudioEngine;

import java.util.List;

/**
 * Holding no state, the engine behaves the same after release or reset as before, so a later join
 * or play call still returns 0.
 */
public class NoOpAudioEngine extends BaseAudioEngine {
    @Override
    public int resume() {
        return 0;
    }

    @Override
    public int setClientRole(int role) {
        return 0;
    }

    @Override
    public int preloadEffect(int soundId, @StringParamMarker String filePath) {
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    /**
     * The handler is dropped rather than registered, so no MediaEventHandler callback ever fires
     * from this engine; removeEventHandler likewise returns 0 for a handler that was never added.
     */
    @Override
    public int addEventHandler(MediaEventHandler handler) {
        return 0;
    }

    @Override
    public int startAudioMixing(String filePath, int cycle) {
        return 0;
    }

    @Override
    public int addEventHandlers(List<MediaEventHandler> handlers) {
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    @Override
    public void setLocalVoiceEffect(double pitch, int dryLevel, int wetLevel, int roomSize, int wetDelay, int strength, int[] bandGains) {

    }

    /**
     * The info is discarded; getMediaInfo does not return it.
     */
    @Override
    public void setMediaInfo(MediaInfo info) {

    }

    @Override
    public void setParameters(String parameters) {

    }

    /**
     * No connection is made, so nothing here invokes a join-success or error callback.
     */
    @Override
    public void joinChannel(String token, String channelName, int uid, String info, String extra, int role) {

    }

    @Override
    public void configureAudioMixing(boolean loopback, boolean replace, int cycle) {

    }

    @Override
    public int stopAudioMixing() {
        return 0;
    }

    @Override
    public int unloadEffect(int soundId) {
        return 0;
    }

    @Override
    public int removeEventHandler(MediaEventHandler handler) {
        return 0;
    }

    @Override
    public int playAudioFile(String filePath, int cycle) {
        return 0;
    }

    @Override
    public int removeEventHandlers(List<MediaEventHandler> handlers) {
        return 0;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    @Override
    public void renewToken(String token) {

    }

    @Override
    public int pauseAudioMixing() {
        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        return 0;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    /**
     * Duration and current position both report 0, so a caller that divides position by duration
     * must handle a zero divisor.
     */
    @Override
    public int getAudioMixingDuration() {
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    @Override
    public void setAudioMixingPosition(int position) {

    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {

    }

    @Override
    public void reset() {

    }

    @Override
    public int getConnectionState() {
        return 0;
    }

    @Override
    public int isPlaying() {
        return 0;
    }

    /**
     * Builds a new MediaInfo on each call, so two calls return distinct objects and changes made
     * to one are not seen through the next.
     */
    @Override
    public MediaInfo getMediaInfo() {
        return new MediaInfo();
    }

    @Override
    public int leaveChannel() {
        return 0;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    @Override
    public int setAudioProfile(int profile) {
        return 0;
    }

    @Override
    public int pause() {
        return 0;
    }

    @Override
    public int playEffect(int soundId, @StringParamMarker String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return 0;
    }

    /**
     * Returns 0 and frees nothing, since nothing was allocated.
     */
    @Override
    public int release() {
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath) {
        return 0;
    }

    @Override
    public int stopAllEffects() {
        return 0;
    }

    @Override
    public int stopAudioRecording() {
        return 0;
    }

    @Override
    public int stopEffect(int soundId) {
        return 0;
    }
}
