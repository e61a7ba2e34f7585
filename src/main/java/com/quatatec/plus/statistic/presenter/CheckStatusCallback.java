/*
 * Decides what follows a room check-status response: entering the room at once, opening the
 * password dialog, or closing the dialog. The constructor keeps the password, room, anchor and
 * dialog from the request so that onSuccess can act on them. Error messages and failures are shown
 * as toasts.
 */
package com.quatatec.plus.statistic.presenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.chatroom.model.CheckStatusBean;
import com.cybetra.yami.ui.live.view.LiveDialog;

class CheckStatusCallback extends BaseHttpObserver<CheckStatusBean> {
    final RoomPresenter presenter;
    final String password;
    final String roomId;
    final String anchorId;
    final LiveDialog dialog;

    CheckStatusCallback(RoomPresenter presenter, String password, String roomId, String anchorId, LiveDialog dialog) {
        this.presenter = presenter;
        this.password = password;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.dialog = dialog;

    }

    @Override
    protected void onSuccess(CheckStatusBean body) {
        // A null body does nothing, so no room is entered and no dialog changes.
        if (body != null) {
            // An empty or null password takes this branch; any status other than "1" then opens
            // the password dialog for this anchor and room.
            if (TextUtils.isEmpty(password)) {
                if (TextUtils.equals("1", body.checkStatus)) {
                    presenter.enterRoom(null,roomId);
                }else {
                    presenter.showPasswordDialog(anchorId,presenter.activity,roomId);
                }
            }else {
                if (body != null) {
                    if (TextUtils.equals("1", body.checkStatus)) {
                        // The dialog is passed along here, while the no-password branch passes
                        // null.
                        presenter.enterRoom(dialog, roomId);
                    }else if (presenter.activity != null && dialog != null && dialog.isShowing()){
                        dialog.close();
                    }
                }
            }
        }
    }

    @Override
    protected void onErrorMessage(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    protected void onFailure(String msg, int code) {
        ToastHelper.show(msg);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onEmpty() {

    }
}
