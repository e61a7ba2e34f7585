package com.quatatec.plus.statistic.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.quatatec.plus.statistic.player.VoicePlayer;

/**
 * Plays a recorded voice and animates the wave icon beside its length text meanwhile. A second tap
 * stops it.
 */
public class VoiceAnimator {

    public interface PlayCallback {
        void onPlayStart();

        void onPlayEnd();
    }

    private final Context context;
    private int playingDrawable;
    private int idleDrawable;
    private boolean repeat;
    private TextView textView;
    private PlayCallback callback;

    /**
     * The url and type are those of the clip the animator is made for; play takes the path.
     */
    public VoiceAnimator(Context context, String url, int type) {
        this.context = context;
    }

    /** An animator with its playing animation and still icon (setDrawables). */
    public VoiceAnimator(Context context, int playingDrawable, int idleDrawable) {
        this.context = context;
        setDrawables(playingDrawable, idleDrawable);
    }

    /**
     * The animation shown while playing, and the still icon otherwise.
     */
    public void setDrawables(int playingDrawable, int idleDrawable) {
        this.playingDrawable = playingDrawable;
        this.idleDrawable = idleDrawable;
    }

    /**
     * Whether the animation loops until the voice ends, or plays once.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void play(String path, int length, TextView textView, PlayCallback callback) {
        if (VoicePlayer.getInstance().isPlaying()) {
            stop();
            return;
        }
        this.textView = textView;
        this.callback = callback;
        Drawable drawable = context.getResources().getDrawable(playingDrawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).setOneShot(!repeat);
            ((AnimationDrawable) drawable).start();
        }
        callback.onPlayStart();
        VoicePlayer.getInstance().play(path, this::onEnd);
    }

    public void stop() {
        VoicePlayer.getInstance().stop();
        onEnd();
    }

    private void onEnd() {
        if (textView == null) {
            return;
        }
        Drawable drawable = context.getResources().getDrawable(idleDrawable);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView = null;
        callback.onPlayEnd();
    }
}
