/*
 * Relays autoplay checks made on scroll-state changes to the VideoScrollListener's fragment: a
 * chosen position plays there, and a reset sets playingPosition to -1.
 */
package com.cybetra.yami.ui.community.fragment;

import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

class ScrollVideoCallback  implements DynamicDateUtils.ScrollCallback {
    final VideoScrollListener scrollListener;

    ScrollVideoCallback(VideoScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAutoPlay(int position) {
        scrollListener.fragment.autoPlayVideo(position);
    }

    @Override
    public void onReset() {
        scrollListener.fragment.playingPosition = -1;
    }
}
