/*
 * Bridges DynamicDateUtils' scroll checks back to the fragment: a chosen position starts autoplay
 * there, and a reset sets playingPosition to -1, marking nothing as playing.
 */
package com.cybetra.yami.ui.community.fragment;

import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

class FragmentScrollCallback  implements DynamicDateUtils.ScrollCallback {
    final DynamicListFragment fragment;

    FragmentScrollCallback(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoPlay(int position) {
        fragment.autoPlayVideo(position);
    }

    @Override
    public void onReset() {
        fragment.playingPosition = -1;
    }
}
