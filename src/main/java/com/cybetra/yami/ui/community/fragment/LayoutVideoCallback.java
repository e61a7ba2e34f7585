/*
 * Relays the first-layout autoplay check from VideoGlobalLayoutListener to its fragment: a chosen
 * position plays there, and a reset sets playingPosition to -1.
 */
package com.cybetra.yami.ui.community.fragment;

import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

class LayoutVideoCallback implements DynamicDateUtils.ScrollCallback {
    final VideoGlobalLayoutListener layoutListener;

    LayoutVideoCallback(VideoGlobalLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAutoPlay(int position) {
        layoutListener.fragment.autoPlayVideo(position);
    }

    @Override
    public void onReset() {
        layoutListener.fragment.playingPosition = -1;
    }
}
