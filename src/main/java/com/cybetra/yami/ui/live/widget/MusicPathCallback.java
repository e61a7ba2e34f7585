/*
 * Records a new music path on the popup and, 100 ms later, sends the adapter message so that
 * MusicProgressHandler refreshes the music list.
 */
package com.cybetra.yami.ui.live.widget;

import com.quatatec.plus.statistic.audio.NoOpAudioEventHandler;

class MusicPathCallback extends NoOpAudioEventHandler {


    final LiveMusicPopup popup;

    MusicPathCallback(LiveMusicPopup popup)
    {
        this.popup=popup;
    }

    @Override
    public void onMusicPathChanged(String path) {
        popup.musicPath = path;
        popup.handler.sendEmptyMessageDelayed(popup.adapterMessageWhat, 100);
    }
};
