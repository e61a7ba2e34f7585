package com.quatatec.plus.statistic.player;

import android.text.TextUtils;

import com.cybetra.yami.ui.app.App;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;

/**
 * Plays one voice clip (voice cards, dynamics, voice introductions) at a time with the Pili
 * player. A new play stops the clip playing before. The completion callback runs when a clip plays
 * to its end; the listener also hears its start and its end, however it ended.
 */
public class VoicePlayer {

    private static final VoicePlayer INSTANCE = new VoicePlayer();

    private PLMediaPlayer player;
    private VoicePlayerListener listener;
    private boolean playing;

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    /** Whether a clip is preparing or playing. */
    public boolean isPlaying() {
        return playing;
    }

    public void play(String url, PLOnCompletionListener onComplete) {
        play(url, onComplete, null);
    }

    public void play(String url, PLOnCompletionListener onComplete, VoicePlayerListener listener) {
        stop();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PLMediaPlayer mp = new PLMediaPlayer(App.getContext());
        this.player = mp;
        this.listener = listener;
        this.playing = true;
        mp.setOnPreparedListener(preparedTime -> {
            if (player != mp) {
                return;
            }
            mp.start();
            if (listener != null) {
                listener.onPrepared(mp);
                listener.onPlayStart(mp);
            }
        });
        mp.setOnCompletionListener(() -> {
            if (player != mp) {
                return;
            }
            stop();
            if (onComplete != null) {
                onComplete.onCompletion();
            }
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        mp.setOnErrorListener(errorCode -> {
            if (player == mp) {
                stop();
            }
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    /** Stops the clip playing, if any; its listener hears the end. */
    public void stop() {
        PLMediaPlayer mp = player;
        VoicePlayerListener ended = listener;
        player = null;
        listener = null;
        playing = false;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            mp.release();
            if (ended != null) {
                ended.onPlayEnd(mp);
            }
        }
    }

    public void release() {
        stop();
    }

    /** What a caller hears of one play; override what is needed. */
    public static class VoicePlayerListener {
        public void onPrepared(PLMediaPlayer player) {
        }

        public void onPlayStart(PLMediaPlayer player) {
        }

        public void onCompletion(PLMediaPlayer player) {
        }

        public void onPlayEnd(PLMediaPlayer player) {
        }
    }
}
