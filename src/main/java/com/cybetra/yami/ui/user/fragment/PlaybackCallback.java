/*
 * Relays player events for one list row to VoicerListFragment. When playback starts it begins the
 * fragment's countdown for that row's position and time view. When playback ends it redraws the
 * whole list.
 */
package com.cybetra.yami.ui.user.fragment;

import android.widget.TextView;

import com.pili.pldroid.player.PLMediaPlayer;
import com.quatatec.plus.statistic.player.VoicePlayer;

class PlaybackCallback extends VoicePlayer.VoicePlayerListener {
    final int position;
    final TextView timeView;
    final VoicerListFragment fragment;

    PlaybackCallback(final VoicerListFragment voicerListFragment, int position, TextView timeView) {
        fragment = voicerListFragment;
        this.position = position;
        this.timeView = timeView;
    }

    @Override
    public void onPlayStart(PLMediaPlayer mp) {
        // 更新播放时间
        fragment.startCountdown(position, timeView);
    }

    @Override
    public void onPlayEnd(PLMediaPlayer mp) {
        // Redrawing reruns convert for every row, which starts or stops each row's voice animation
        // by comparing it with playingPosition.
        fragment.adapter.notifyDataSetChanged();
    }


}
