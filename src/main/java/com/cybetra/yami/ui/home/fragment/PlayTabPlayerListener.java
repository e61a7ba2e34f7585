/*
 * Voice player callback for one play tab item. When playback starts, it tells the fragment to
 * begin the countdown for that item's position and text view.
 */
package com.cybetra.yami.ui.home.fragment;

import android.widget.TextView;

import com.pili.pldroid.player.PLMediaPlayer;
import com.quatatec.plus.statistic.player.VoicePlayer;

class PlayTabPlayerListener extends VoicePlayer.VoicePlayerListener {
    final HomePlayTabFragment fragment;
    final int position;
    final TextView view;

    PlayTabPlayerListener(HomePlayTabFragment fragment, int position, TextView view) {
        this.fragment = fragment;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onPlayStart(PLMediaPlayer plMediaPlayer) {
        fragment.startCountDown(position, view);
    }

    /**
     * End of playback is ignored here, so any countdown that was started is not stopped by this
     * listener.
     */
    @Override
    public void onPlayEnd(PLMediaPlayer plMediaPlayer) {

    }
}
