package com.quatatec.plus.statistic.media;

import com.quatatec.plus.statistic.player.VoicePlayer;

/** The app's media playback as a whole; pause stops the voice clip playing, if any. */
public class MediaPlayerManager {

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    public void pause() {
        VoicePlayer.getInstance().stop();
    }
}
