/*
 * Connects autoplay checks run from onFragmentVisible to the fragment: play goes to autoPlayVideo,
 * and reset clears lastPlayPosition so that position can be played again.
 */
package com.cybetra.yami.ui.community.fragment;

import com.cybetra.yami.ui.community.utils.DynamicDateUtils;

class DynamicPlayCallback implements DynamicDateUtils.ScrollCallback {
    final  PersonalHomeDynamicFragment fragment;

    DynamicPlayCallback(PersonalHomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlay(int position) {
        fragment.autoPlayVideo(position);
    }

    @Override
    public void onReset() {
        fragment.lastPlayPosition = -1;

    }
}
