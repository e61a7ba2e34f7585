// Stand-in for the Pili (PLDroid) media player: its calls are handed on to Android's MediaPlayer, which
// plays the source and reports prepared, completion and errors (under Robolectric, ShadowMediaPlayer
// plays the media info a test registers).
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class PLMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private PLOnErrorListener errorListener;

    public PLMediaPlayer(Context context) {
        player.setOnErrorListener((mp, what, extra) -> errorListener != null && errorListener.onError(what));
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(0));
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion());
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }
}
