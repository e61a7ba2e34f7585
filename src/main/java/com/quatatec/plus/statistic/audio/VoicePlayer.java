package com.quatatec.plus.statistic.audio;

import com.pili.pldroid.player.PLOnCompletionListener;

/**
 * The one voice player (com.quatatec.plus.statistic.player.VoicePlayer) under the name the feed,
 * the post editor and the home lists import: one clip plays at a time across all of them.
 */
public class VoicePlayer {

    private static final VoicePlayer INSTANCE = new VoicePlayer();

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return com.quatatec.plus.statistic.player.VoicePlayer.getInstance().isPlaying();
    }

    public void play(String path, PLOnCompletionListener onComplete) {
        com.quatatec.plus.statistic.player.VoicePlayer.getInstance().play(path, onComplete);
    }

    public void stop() {
        com.quatatec.plus.statistic.player.VoicePlayer.getInstance().stop();
    }
}
