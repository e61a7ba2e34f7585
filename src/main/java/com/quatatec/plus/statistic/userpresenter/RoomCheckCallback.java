/*
 * Acts on a room status check for PartyInviteService. A checkStatus of "1" joins the room. Any
 * other status either opens the password dialog, when no room password was supplied, or marks the
 * open dialog's entry as wrong, when one was. Load failures and errors show their message in a
 * toast.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.text.TextUtils;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.http.BaseHttpObserver;
import com.cybetra.yami.ui.chatroom.model.CheckStatusBean;
import com.cybetra.yami.ui.live.view.LiveDialog;

/**
 * 房间检测的回调
 */
class RoomCheckCallback extends BaseHttpObserver<CheckStatusBean> {
    final String roomPassword;
    final String roomId;
    final String password;
    final LiveDialog passwordDialog;
    final PartyInviteService presenter;
    RoomCheckCallback(PartyInviteService service, String roomPassword, String roomId, String password, LiveDialog passwordDialog) {
        super();
        this.presenter = service;
        this.roomPassword = roomPassword;
        this.roomId = roomId;
        this.password = password;
        this.passwordDialog = passwordDialog;
    }

    @Override
    protected void onLoadSuccess(CheckStatusBean checkStatusBean) {
        // A null bean does nothing, so any dialog that is already open stays as it is.
        if (checkStatusBean != null) {
            if (TextUtils.isEmpty(this.roomPassword)) {
                if (!TextUtils.equals("1", checkStatusBean.checkStatus)) {
                    //校验密码
                    presenter.showPasswordDialog(password, this.presenter.activity, this.roomId);
                }else {
                    //普通房间
                    PartyInviteService.joinRoom(presenter, null, roomId);
                }
            } else if (checkStatusBean != null) {
                CheckStatusBean checkStatusBean2 = checkStatusBean;
                // With a room password, status "1" joins and hands passwordDialog to joinRoom,
                // while the empty-password branch above passes null.
                if (TextUtils.equals("1", checkStatusBean2.checkStatus)) {
                    //普通房间
                    PartyInviteService.joinRoom(presenter, this.passwordDialog, roomId);
                } else if (this.presenter.activity != null && this.passwordDialog != null && this.passwordDialog.isShowing()) {
                    // The error is shown only while the activity reference is set and the dialog
                    // exists and is still showing.
                    this.passwordDialog.showPasswordError();
                }
            }
        }
    }

    @Override
    protected void onLoadFailed(String s) {
        ToastHelper.show(s);
    }

    @Override
    protected void onError(String s, int i) {
        ToastHelper.show(s);
    }

    @Override
    protected void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {

    }
}
