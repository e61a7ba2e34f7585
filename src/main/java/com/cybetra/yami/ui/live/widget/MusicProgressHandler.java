package com.cybetra.yami.ui.live.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.quatatec.mediaEngine.MediaEngineManager;
import com.cybetra.yami.R;

/**
 * Message loop for LiveMusicPopup. The progress message updates the bar and the time labels from
 * MediaEngineManager and reposts itself every 100 ms. The adapter message refreshes the list.
 */
class MusicProgressHandler extends Handler {

    final LiveMusicPopup popup;

    MusicProgressHandler(LiveMusicPopup popup, Looper looper)
    {
        super(looper);
        this.popup=popup;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The duration is read before the message code is checked, so every message queries the
        // engine.
        int duration = MediaEngineManager.getInstance().getMusicDuration();
        // The progress loop stops as soon as the path is empty or the duration is 0, and it stays
        // stopped until someone sends the progress message again.
        if (msg.what == popup.progressMessageWhat && !TextUtils.isEmpty(popup.musicPath) && duration != 0) {
            // The bar moves only while playing, but the time labels below update on every tick,
            // including when playback is not running.
            if (popup.isPlaying()){
                popup.pbProgressbar.setMax(duration);
                popup.pbProgressbar.setProgress(MediaEngineManager.getInstance().getMusicPosition());
            }
            popup.mStartTime.setTextColor(popup.getContext().getResources().getColor(R.color.color_333333));
            popup.mStartTime.setText(popup.formatTime(MediaEngineManager.getInstance().getMusicPosition()));
            popup.mEndTime.setTextColor(popup.getContext().getResources().getColor(R.color.color_333333));
            popup.mEndTime.setText(popup.formatTime(duration));

            // Self-rescheduling keeps exactly one progress message in the loop per start.
            sendEmptyMessageDelayed(popup.progressMessageWhat, 100);
        }
        else if (msg.what == popup.adapterMessageWhat && popup.adapter != null){
            popup.adapter.notifyDataSetChanged();
        }
    }
};
