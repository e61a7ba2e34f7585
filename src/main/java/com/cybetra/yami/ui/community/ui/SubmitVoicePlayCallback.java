/*
 * Posts ON_MUTE_STREAM_VOICE with true when playback starts and with false when it ends.
 */
package com.cybetra.yami.ui.community.ui;

import com.quatatec.plus.statistic.audio.VoiceAnimator;
import com.quatatec.plus.statistic.util.EventPoster;

/**
 * While the recorded voice plays, other sound is muted.
 */
class SubmitVoicePlayCallback implements VoiceAnimator.PlayCallback {
    final SubmitVoice view;

    SubmitVoicePlayCallback(SubmitVoice view) {
        this.view = view;
    }

    @Override
    public void onPlayStart() {
        EventPoster.post("ON_MUTE_STREAM_VOICE", true);
    }

    @Override
    public void onPlayEnd() {
        // False undoes the true that was posted when playback started.
        EventPoster.post("ON_MUTE_STREAM_VOICE", false);
    }
}
