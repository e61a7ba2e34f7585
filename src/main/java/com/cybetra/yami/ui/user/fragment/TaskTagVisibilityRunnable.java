/*
 * Shows or hides the task message tag in UserCenterFragment according to the value given at
 * construction.
 */
package com.cybetra.yami.ui.user.fragment;

import android.view.View;
import android.widget.ImageView;

class TaskTagVisibilityRunnable implements Runnable {
    final UserCenterFragment fragment;
    final int viewType1;

    TaskTagVisibilityRunnable(final UserCenterFragment fragment, final int viewType1) {
        this.fragment = fragment;
        this.viewType1 = viewType1;
    }

    @Override
    public void run() {
        final ImageView taskTag = this.fragment.mImgTaskMsgTag;
        if (taskTag != null) {
            // A value of 0 hides the tag with INVISIBLE, which keeps its layout space so nearby
            // views don't shift; any other value shows it.
            if (this.viewType1 == 0) {
                taskTag.setVisibility(View.INVISIBLE);
            } else {
                taskTag.setVisibility(View.VISIBLE);
            }
        }
    }
}
