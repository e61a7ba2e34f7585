/*
 * Handles the response to LiveRoomController.followAnchor. A non-cancelable loading dialog is
 * shown at start and dismissed on finish, and errors appear as a toast. On success it updates both
 * room views and posts an ON_LIVE_FOLLOW event with value 1.
 */
package com.quatatec.plus.statistic.liveroom;

import com.quatatec.plus.statistic.dialog.LoadingDialogHelper;
import com.quatatec.plus.statistic.im.MessageManager;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.home.bean.FocusBean;

class FollowCallback extends BaseHttpObserver<FocusBean> {
    final String anchorId;
    final LiveRoomController room;
    final String customerId;

    FollowCallback(LiveRoomController room, String anchorId, String customerId) {
        this.room = room;
        this.anchorId = anchorId;
        this.customerId = customerId;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.show(this.room.context, false);
    }

    @Override
    protected void onSuccess(FocusBean bean) {
        // The follow push is sent only when the bean is non-null and getNeedPush returns 1. A null
        // bean skips the push but still runs the view updates and the event below.
        if (!(bean == null || bean.getNeedPush() != 1)) {
            MessageManager.sendFollowPush(this.anchorId, this.customerId);
        }
        this.room.listener.onFollowSuccess(this.customerId);
        this.room.listener2.refreshFollowState();
        EventPoster.post("ON_LIVE_FOLLOW", Integer.valueOf(1));
    }

    @Override
    protected void onError(String errorMsg) {
        ToastHelper.show(errorMsg);
    }

    @Override
    protected void onFinish() {
        LoadingDialogHelper.dismiss();
    }
}
