/*
 * Autoplay callback for the check that runs after layout, reaching the fragment through the layout
 * listener: play calls autoPlayVideo, and reset sets lastPlayPosition to -1 so the next play of
 * any position is not skipped.
 */
package com.cybetra.yami.ui.community.fragment;

import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

/**
 * 自动播放回调
 */

class LayoutPlayCallback implements DynamicDateUtils.ScrollCallback {
    final PersonalHomeLayoutListener layoutListener;

    LayoutPlayCallback(PersonalHomeLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onPlay(int position) {
        layoutListener.fragment.autoPlayVideo(position);
    }

    @Override
    public void onReset() {
        layoutListener.fragment.lastPlayPosition = -1;
    }
}
