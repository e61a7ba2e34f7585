package com.cybetra.yami.ui.live.widget;

import com.opensource.svgaplayer.SVGACallback;
import com.quatatec.plus.statistic.toast.ToastHelper;

/**
 * Only onFinished() reacts: it shows the toast and refreshes the follow state. The other callbacks do
 * nothing.
 */
class FollowStatusListener implements SVGACallback {

    final LiveAnchorInformation information;

    FollowStatusListener(LiveAnchorInformation information)
    {
        this.information=information;
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onStep(int frame, double percentage) {

    }

    @Override
    public void onFinished() {
        ToastHelper.show("关注成功");
        information.refreshFollowState();
    }

    @Override
    public void onPause() {

    }
};
