/*
 * Builds a row of a play or pause icon and a duration text, with the checked flag deciding the
 * icon. A tap flips the flag and passes the new value to the listener. setPlayComplete and release
 * clear it without calling the listener, and release also drops the listener.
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
 * The voice introduction of a skill: a play / stop toggle and its length. The listener plays or
 * stops the voice; setPlayComplete turns the toggle off.
 */
public class UserSkillVoicePlayView extends LinearLayout {

    public interface OnPlayVoice {
        void onPlayClick(boolean isChecked);
    }

    private final ImageView playImage;
    private final TextView timeText;
    private OnPlayVoice listener;
    private boolean checked;

    public UserSkillVoicePlayView(Context context) {
        this(context, null);
    }

    public UserSkillVoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playImage = new ImageView(context);
        playImage.setImageResource(R.mipmap.play_big_btn);
        // Truncated, not rounded: 28dp at density 2.625 is 73.5, giving 73px.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        addView(playImage, new LayoutParams(size, size));
        timeText = new TextView(context);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            // Flipped before the callback, so the listener gets the new state: true when the icon
            // has just turned to pause.
            setChecked(!checked);
            if (listener != null) {
                listener.onPlayClick(checked);
            }
        });
    }

    public void setOnPlayVoiceListener(OnPlayVoice listener) {
        this.listener = listener;
    }

    public void setPlayTime(int seconds) {
        timeText.setText(seconds + "''");
    }

    public void setPlayComplete() {
        setChecked(false);
    }

    public void release() {
        setChecked(false);
        // Afterwards taps still flip the icon but reach no one until a listener is set again.
        listener = null;
    }

    private void setChecked(boolean checked) {
        this.checked = checked;
        // Only the flag and icon change; no callback is made.
        playImage.setImageResource(checked ? R.mipmap.pause_btn : R.mipmap.play_big_btn);
    }
}
