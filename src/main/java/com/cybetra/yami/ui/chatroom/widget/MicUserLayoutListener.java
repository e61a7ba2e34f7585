/*
 * Reports where a CRMicUserView's avatar sits on screen after the next layout pass, posting
 * ON_USER_MIC_LOCATION_CHANGE with micLocation holding the one-based seat number, centre x and
 * centre y.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.ViewTreeObserver;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.quatatec.plus.statistic.util.EventPoster;

/**
 * 说明:
 * 头像位置发生变化
 */
class MicUserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CRMicUserView view;

    MicUserLayoutListener(CRMicUserView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int[] location = new int[2];
        view.mHeadView.getLocationOnScreen(location);
        if (location.length >= 2) {
            // Adding half of headSize moves from the top-left corner to the centre, e.g. x 100
            // with headSize 80 gives 140.
            view.micLocation[1] = location[0] + view.headSize / 2;
            view.micLocation[2] = location[1] + view.headSize / 2;
            view.micLocation[0] = view.micPosition + 1;
            LogUtil.d("location:" + view.micLocation[0] + view.micLocation[1] + view.micLocation[2]);
            EventPoster.post("ON_USER_MIC_LOCATION_CHANGE", view.micLocation);
        }
    }
}
