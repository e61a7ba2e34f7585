package com.quatatec.mediaEngine;

import com.quatatec.plus.statistic.engine.BaseAudioEngine;

/** The app's one voice engine (the local stand-in engine) and the state of the user's voice stream. */
public class MediaEngineManager {

    private static final MediaEngineManager INSTANCE = new MediaEngineManager();

    private final BaseAudioEngine engine = new LocalAudioEngine();
    private final StreamState streamState = new StreamState();

    public static MediaEngineManager getInstance() {
        return INSTANCE;
    }

    public BaseAudioEngine getEngine() {
        return engine;
    }

    public StreamState getStreamState() {
        return streamState;
    }

    public int getMusicPosition() {
        return engine.getAudioMixingCurrentPosition();
    }

    public int getMusicDuration() {
        return engine.getAudioMixingDuration();
    }

    public void setMusicVolume(int volume) {
        engine.adjustAudioMixingVolume(volume);
    }

    /** Leaves the voice channel; the stream is closed. */
    public void leaveChannel() {
        engine.leaveChannel();
        streamState.setOpenStream(false);
        streamState.setMAttendedId("");
    }
}
