/*
 * Applies the music volume only when the user releases the seek bar, not while dragging. The
 * volume icon is marked selected when the progress is zero and cleared when it is above zero, and
 * the bar's progress is passed to MediaEngineManager as the music volume.
 */
package com.cybetra.yami.ui.live.widget;

import android.widget.SeekBar;

import com.quatatec.mediaEngine.MediaEngineManager;

class MusicVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {


    final LiveMusicPopup popup;

    MusicVolumeSeekListener(LiveMusicPopup popup)
    {
        this.popup=popup;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        popup.sbLiveMusicVolume.getValue();
        if (popup.sbLiveMusicVolume.getProgress() > 0) {
            popup.ivSetVocMin.setSelected(false);
        } else {
            popup.ivSetVocMin.setSelected(true);
        }
        MediaEngineManager.getInstance().setMusicVolume(popup.sbLiveMusicVolume.getProgress());
    }
};
