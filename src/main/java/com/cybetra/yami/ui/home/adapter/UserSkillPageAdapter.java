/*
 * Binds skill rows from a layout resource and plays voice samples through the shared VoicePlayer.
 * playingPosition records which data row is marked as playing, and every change redraws all rows
 * so each length label shows either the duration or the playing text. A tap on the marked row
 * stops it, while a tap on another row marks it and starts its sample. On completion the mark is
 * cleared and the play-complete callback runs.
 */
package com.cybetra.yami.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pili.pldroid.player.PLMediaPlayer;
import com.quatatec.plus.statistic.player.VoicePlayer;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.DavListInfoBean;

/**
 * The other skills shown on a voice actor's skill page: cover, skill name, price and a voice
 * sample. When a sample ends, the page is told through the play-complete callback.
 */
public class UserSkillPageAdapter extends BaseQuickAdapter<DavListInfoBean, BaseViewHolder> {
    private Runnable playCompleteCallback;
    /**
     * -1 means no row is marked. Other values are data indexes with header rows already
     * subtracted.
     */
    private int playingPosition = -1;

    public UserSkillPageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPlayCompleteCallback(Runnable callback) {
        playCompleteCallback = callback;
    }

    /** Stops the sample that is playing and shows every row as idle. */
    public void clearPlayState() {
        // stop is called only when a row is marked, but the mark is reset and all rows redrawn
        // either way.
        if (playingPosition >= 0) {
            VoicePlayer.getInstance().stop();
        }
        playingPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DavListInfoBean item) {
        Glide.with(mContext).load(item.coverUrl).placeholder(R.drawable.iv_default_yujiazai).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.skillItemName);
        // Casting to int drops the fraction, so a price of 30.9 with unitName "次" shows "30音符/次".
        // A null unitName shows "30音符/".
        helper.setText(R.id.tv_price, (int) item.price + "音符/" + (item.unitName == null ? "" : item.unitName));
        // Subtracting the header count turns the adapter position into a data index; with one
        // header, adapter position 3 is data row 2. The click handler captures this value at bind
        // time.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // For example, a voiceTime of 12.7 shows 12" unless this row is the playing one.
        helper.setText(R.id.tv_length, playingPosition == position ? "播放中" : (int) item.voiceTime + "\"");
        helper.getView(R.id.tv_length).setOnClickListener(v -> {
            if (playingPosition == position) {
                clearPlayState();
                return;
            }
            // The row is marked and redrawn before playback starts, so its label switches to the
            // playing text at once.
            playingPosition = position;
            notifyDataSetChanged();
            // The second argument is an empty Runnable; all state changes happen in the completion
            // listener.
            VoicePlayer.getInstance().play(item.voiceUrl, () -> {
            }, new VoicePlayer.VoicePlayerListener() {
                @Override
                public void onCompletion(PLMediaPlayer player) {
                    // Completion clears the mark and redraws every row before the page's callback
                    // runs, so the page sees the list already idle.
                    playingPosition = -1;
                    notifyDataSetChanged();
                    if (playCompleteCallback != null) {
                        playCompleteCallback.run();
                    }
                }
            });
        });
    }
}
