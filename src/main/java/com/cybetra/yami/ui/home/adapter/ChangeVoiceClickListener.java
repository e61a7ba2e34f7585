/*
 * Starts a category row's voice and updates the adapter's shared play state. Tapping the row
 * already recorded as playing flips isPlaying, tapping any other row sets it to true, and the
 * tapped row becomes playingPosition.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;

class ChangeVoiceClickListener extends SafeClickListener {
    final CategoryListAdapter adapter;
    final int position;

    ChangeVoiceClickListener(CategoryListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    protected void onSingleClick(View view) {
        // playVoice runs before the state update, so it still sees the previous playingPosition
        // and isPlaying.
        adapter.playVoice(adapter.items.get(position).voiceUrl,
                (int) adapter.items.get(position).voiceTime);
        if (adapter.playingPosition == position) {
            adapter.isPlaying = !adapter.isPlaying;
        } else {
            adapter.isPlaying = true;
        }
        adapter.playingPosition = position;
    }
}
