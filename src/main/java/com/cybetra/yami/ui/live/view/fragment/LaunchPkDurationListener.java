/*
 * Stores the chosen PK duration code on the fragment and shows its label. Code 1 shows five
 * minutes, 2 shows ten, and any other code shows fifteen.
 */
package com.cybetra.yami.ui.live.view.fragment;

class LaunchPkDurationListener implements LaunchPkFragment.PkDurationListener {
    final LaunchPkFragment fragment;

    LaunchPkDurationListener(LaunchPkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDurationSelected(int duration) {
        // The raw code is stored, not the minutes.
        this.fragment.pkDuration = duration;
        if (duration == 1) {
            this.fragment.mTvLength.setText("5分钟");
        } else if (duration == 2) {
            this.fragment.mTvLength.setText("10分钟");
        } else {
            this.fragment.mTvLength.setText("15分钟");
        }
    }
}
