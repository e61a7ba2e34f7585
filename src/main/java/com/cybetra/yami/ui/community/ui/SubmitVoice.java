/*
 * Layout that shows a recorded voice clip with its length and lets the user play or delete it.
 * setVoicePath stores the path and seconds, shows the length, and creates the VoiceAnimator on
 * first use. Play and delete clicks both go through onViewClicked, which ignores rapid repeats;
 * deleting stops playback, tells the callback and hides the view.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrolia.pick.core.widget.radius.RadiusTextView;
import com.quatatec.plus.statistic.audio.VoiceAnimator;
import com.quatatec.plus.statistic.contract.ChatCallbacks;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.ClickUtils2;

public class SubmitVoice extends RelativeLayout {
    @BindView(R.id.tv_length)
    RadiusTextView tvLength;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(com.hhd.qmgame.R.id.ll_content)
    LinearLayout llContent;
    private ChatCallbacks.Callback callback;
    private Context context;
    private int voiceLength;
    private String voicePath;
    /**
     * Null until the first setVoicePath call, and both click branches use it, so setVoicePath must
     * run before either button is tapped.
     */
    VoiceAnimator voicePlayer;

    public SubmitVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_submit_voice, this));
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public String getVoicePath() {
        return voicePath;
    }

    @OnClick({R.id.img_play, R.id.view_delete})
    public void onViewClicked(View view) {
        // ClickUtils throttles both buttons, and ClickUtils2 throttles play a second time.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.img_play:
                if (ClickUtils2.isFastClick()) return;
                playVoice(voicePath);
                break;
            case R.id.view_delete:
                voicePlayer.stop();
                callback.onDelete(true);
                setVisibility(GONE);
                break;
        }
    }

    public void setCallback(ChatCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * The animator is created once and reused; later calls only replace the path and length. A
     * length of 12 shows as 12''.
     */
    public void setVoicePath(String voicePath, int voiceLength) {
        if (voicePlayer == null) {
            voicePlayer = new VoiceAnimator(context, "", 2);
            voicePlayer.setDrawables(R.drawable.home_anim_voice_receiver_play_comm_white,
                    R.mipmap.cyb3x0001);
            voicePlayer.setRepeat(true);
        }
        setVisibility(VISIBLE);
        this.voicePath = voicePath;
        this.voiceLength = voiceLength;
        tvLength.setText(voiceLength + "''");
    }

    private void playVoice(String filePath) {
        // Hands the animator the clip length, the tvLength label and a SubmitVoicePlayCallback
        // bound to this view.
        voicePlayer.play(filePath, voiceLength, tvLength, new SubmitVoicePlayCallback(this));
    }
}
