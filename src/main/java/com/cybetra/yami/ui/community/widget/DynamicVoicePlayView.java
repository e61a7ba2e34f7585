/*
 * Builds a row of a 28dp play icon and a duration text 8dp to its right. A tap anywhere on the
 * row, when a listener is set, switches the icon to pause and calls onVoiceMotionClick. The view
 * calls no other listener method, so the listener does the playing and calls setPlayComplete to
 * bring the play icon back.
 */
package com.cybetra.yami.ui.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.yami.R;

/**
 * The voice of a dynamic: a play button and its length. A tap goes to the listener, which plays
 * the voice; setPlayComplete shows the play button again.
 */
public class DynamicVoicePlayView extends LinearLayout {

    public interface OnPlayVoiceListener {
        void onDownloadStart();

        void onPrepareState();

        void onPlayStart();

        void onPlayError();

        void onPlayStop();

        void onPlayComplete();

        void onPlayWarn();

        void onDownloadComplete(String path);

        void onVoiceMotionClick();
    }

    private final ImageView playImage;
    private final TextView timeText;
    private OnPlayVoiceListener listener;

    public DynamicVoicePlayView(Context context) {
        this(context, null);
    }

    public DynamicVoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playImage = new ImageView(context);
        playImage.setImageResource(R.mipmap.play_big_btn);
        addView(playImage, new LayoutParams(dp(28), dp(28)));
        timeText = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        addView(timeText, params);
        setOnClickListener(v -> {
            if (listener != null) {
                // Without a listener a tap changes nothing; with one, the pause icon stays until
                // setPlayComplete, however often the row is tapped.
                playImage.setImageResource(R.mipmap.pause_btn);
                listener.onVoiceMotionClick();
            }
        });
    }

    public void setOnPlayVoiceListener(OnPlayVoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Length in seconds, shown as 12''.
     */
    public void setPlayTime(int seconds) {
        // No conversion to minutes: 75 gives 75''.
        timeText.setText(seconds + "''");
    }

    public void setPlayComplete() {
        playImage.setImageResource(R.mipmap.play_big_btn);
    }

    private int dp(int dp) {
        // Rounded to the nearest pixel: 8dp at density 1.3125 is 10.5, plus 0.5, cast to 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
