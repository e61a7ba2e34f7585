// Stand-in for the Agora RTC voice engine, whose native library can't run here: it keeps the
// channel, mute, volume and music state it is given and reports the events a real channel would
// (join, leave, music finished) to its handlers on the main thread. No audio is sent or played.
package com.quatatec.mediaEngine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quatatec.mediaEngine.bean.MediaInfo;
import com.quatatec.plus.statistic.engine.BaseAudioEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalAudioEngine extends BaseAudioEngine {

    /** Connection states as the RTC engine numbers them. */
    public static final int CONNECTION_DISCONNECTED = 1;
    public static final int CONNECTION_CONNECTED = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MediaEventHandler> handlers = new CopyOnWriteArrayList<>();
    private MediaInfo mediaInfo;

    public String channel;
    public int uid;
    public int role;
    public boolean localAudioEnabled = true;
    public boolean localMuted;
    public boolean allRemoteMuted;
    public boolean speakerphone = true;
    public int recordingVolume = 100;
    public int playbackVolume = 100;

    public String mixingFile;
    public int mixingVolume = 100;
    private long mixingStart;
    private long mixingPausedAt;
    private boolean mixingPaused;
    public String recordingFile;

    @Override
    public void joinChannel(String token, String channelName, int uid, String info, String extra, int role) {
        this.channel = channelName;
        this.uid = uid;
        this.role = role;
        // Agora's engine reports join success only after it has connected to its servers; in this
        // stub success is posted at once for any token and channel.
        main.post(() -> {
            for (MediaEventHandler handler : handlers) {
                handler.onJoinChannelSuccess(channelName, uid);
            }
        });
    }

    @Override
    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        stopAudioMixing();
        main.post(() -> {
            for (MediaEventHandler handler : handlers) {
                handler.onLeaveChannel();
            }
        });
        return 0;
    }

    @Override
    public void renewToken(String token) {
    }

    @Override
    public int setClientRole(int role) {
        this.role = role;
        return 0;
    }

    @Override
    public int getConnectionState() {
        return channel != null ? CONNECTION_CONNECTED : CONNECTION_DISCONNECTED;
    }

    @Override
    public void setParameters(String parameters) {
    }

    @Override
    public int setAudioProfile(int profile) {
        return 0;
    }

    @Override
    public void setMediaInfo(MediaInfo info) {
        this.mediaInfo = info;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public int addEventHandler(MediaEventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
        return 0;
    }

    @Override
    public int addEventHandlers(List<MediaEventHandler> list) {
        for (MediaEventHandler handler : list) {
            addEventHandler(handler);
        }
        return 0;
    }

    @Override
    public int removeEventHandler(MediaEventHandler handler) {
        handlers.remove(handler);
        return 0;
    }

    @Override
    public int removeEventHandlers(List<MediaEventHandler> list) {
        handlers.removeAll(list);
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteMuted = muted;
        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    @Override
    public void setLocalVoiceEffect(double pitch, int dryLevel, int wetLevel, int roomSize, int wetDelay, int strength, int[] bandGains) {
    }

    @Override
    public int startAudioMixing(String filePath, int cycle) {
        // No file is opened or played and the cycle count is ignored, so the music never ends by
        // itself; it is only reported finished by stopAudioMixing, or by leaveChannel, which calls
        // stopAudioMixing.
        mixingFile = filePath;
        mixingStart = SystemClock.elapsedRealtime();
        mixingPaused = false;
        return 0;
    }

    @Override
    public void configureAudioMixing(boolean loopback, boolean replace, int cycle) {
    }

    /** Stops the room music; the handlers hear that it finished. */
    @Override
    public int stopAudioMixing() {
        if (mixingFile == null) {
            return 0;
        }
        mixingFile = null;
        main.post(() -> {
            for (MediaEventHandler handler : handlers) {
                handler.onAudioMixingFinished();
            }
        });
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        if (mixingFile != null && !mixingPaused) {
            mixingPaused = true;
            mixingPausedAt = SystemClock.elapsedRealtime();
        }
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        if (mixingFile != null && mixingPaused) {
            mixingStart += SystemClock.elapsedRealtime() - mixingPausedAt;
            mixingPaused = false;
        }
        return 0;
    }

    /** The length of the music is not known without playing it; 0. */
    @Override
    public int getAudioMixingDuration() {
        return 0;
    }

    /** Milliseconds since the music started, pauses left out. */
    @Override
    public int getAudioMixingCurrentPosition() {
        if (mixingFile == null) {
            return 0;
        }
        long now = mixingPaused ? mixingPausedAt : SystemClock.elapsedRealtime();
        return (int) (now - mixingStart);
    }

    @Override
    public void setAudioMixingPosition(int position) {
        long now = mixingPaused ? mixingPausedAt : SystemClock.elapsedRealtime();
        mixingStart = now - position;
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
    }

    @Override
    public int playAudioFile(String filePath, int cycle) {
        return startAudioMixing(filePath, cycle);
    }

    @Override
    public int isPlaying() {
        return mixingFile != null && !mixingPaused ? 1 : 0;
    }

    @Override
    public int pause() {
        return pauseAudioMixing();
    }

    @Override
    public int resume() {
        return resumeAudioMixing();
    }

    @Override
    public int preloadEffect(int soundId, String filePath) {
        return 0;
    }

    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        // Agora reports an effect finished once it has played out; this stub posts the finish at
        // once and ignores the loop count, pitch, pan and gain.
        main.post(() -> {
            for (MediaEventHandler handler : handlers) {
                handler.onAudioEffectFinished(soundId);
            }
        });
        return 0;
    }

    @Override
    public int stopEffect(int soundId) {
        return 0;
    }

    @Override
    public int stopAllEffects() {
        return 0;
    }

    @Override
    public int unloadEffect(int soundId) {
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath) {
        recordingFile = filePath;
        return 0;
    }

    @Override
    public int stopAudioRecording() {
        recordingFile = null;
        return 0;
    }

    @Override
    public void reset() {
        leaveChannel();
        localMuted = false;
        allRemoteMuted = false;
        localAudioEnabled = true;
    }

    @Override
    public int release() {
        reset();
        handlers.clear();
        return 0;
    }
}
