/*
 * Links one category row's voice playback to its adapter. Once the player is prepared it starts
 * that row's animation, and on completion it clears the playing state and refreshes every row.
 */
package com.cybetra.yami.ui.home.adapter;

import com.pili.pldroid.player.PLMediaPlayer;
import com.quatatec.plus.statistic.player.VoicePlayer;

class VoicePlayListener extends VoicePlayer.VoicePlayerListener {
    final CategoryListAdapter adapter;
    final int position;

    VoicePlayListener(CategoryListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onPrepared(PLMediaPlayer pLMediaPlayer) {
        CategoryListAdapter.startVoiceAnimation(adapter, position);
    }

    @Override
    public void onCompletion(PLMediaPlayer pLMediaPlayer) {
        adapter.resetVoiceState();
        // A full refresh lets each row redraw from the state cleared by resetVoiceState.
        adapter.notifyDataSetChanged();
    }
}
