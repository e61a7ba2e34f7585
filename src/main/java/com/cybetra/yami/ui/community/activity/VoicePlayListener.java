/*
 * Handles taps on the detail page's voice view through the shared VoicePlayer. A tap while the
 * player is playing stops it; otherwise the tap plays the dynamic's URL and tracks the event. The
 * view is reset to its finished look on a stop, at the end of playback and on onPlayComplete.
 */
package com.cybetra.yami.ui.community.activity;

import com.cybetra.yami.ui.community.bean.DynamicDetailVo;
import com.cybetra.yami.ui.community.widget.DynamicVoicePlayView;
import com.quatatec.plus.statistic.player.VoicePlayer;

/**
 * Plays the dynamic's voice from the detail page; a second tap stops it.
 */
class VoicePlayListener implements DynamicVoicePlayView.OnPlayVoiceListener {
    final DynamicDetailsNewActivity activity;
    final DynamicDetailVo dynamic;

    VoicePlayListener(DynamicDetailsNewActivity activity, DynamicDetailVo dynamic) {
        this.activity = activity;
        this.dynamic = dynamic;
    }

    @Override
    public void onVoiceMotionClick() {
        // The singleton is checked, so this stops whatever the shared player is playing.
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().stop();
            activity.dynamicVoicePlayView.setPlayComplete();
            return;
        }
        VoicePlayer.getInstance().play(dynamic.getUrl(), () -> activity.dynamicVoicePlayView.setPlayComplete());
        activity.trackDetailEvent("content_id", dynamic.dyId + "", "voice_detail_dynamic_click", "点击动态详情中的声音");
    }

    /**
     * The remaining callbacks are left empty, so only stop and completion update the view.
     */
    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onPrepareState() {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayError() {
    }

    @Override
    public void onPlayStop() {
    }

    @Override
    public void onPlayComplete() {
        activity.dynamicVoicePlayView.setPlayComplete();
    }

    @Override
    public void onPlayWarn() {
    }

    @Override
    public void onDownloadComplete(String path) {
    }
}
