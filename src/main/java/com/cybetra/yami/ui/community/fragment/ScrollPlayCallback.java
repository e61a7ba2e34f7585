/*
 * Autoplay callback for scroll-state checks, reaching the fragment through the scroll listener:
 * play calls autoPlayVideo, and reset sets lastPlayPosition to -1 so the next play of any position
 * goes ahead.
 */
package com.cybetra.yami.ui.community.fragment;

import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

//自动播放callback

class ScrollPlayCallback implements DynamicDateUtils.ScrollCallback {
    final PersonalHomeScrollListener scrollListener;

    ScrollPlayCallback(PersonalHomeScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onPlay(int position) {
        scrollListener.fragment.autoPlayVideo(position);
    }

    @Override
    public void onReset() {
        scrollListener.fragment.lastPlayPosition = -1;
    }
}
