/*
 * Receives the outcome of a permission request. A true result makes the lobby's presenter grab the
 * stored order for the current customer id. A false result only shows a toast asking for camera,
 * microphone and phone access.
 */
package com.cybetra.yami.ui.msg.fragment;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.quatatec.plus.statistic.toast.ToastHelper;

import io.reactivex.functions.Consumer;

/**
 * Grabs the order once camera, microphone and phone access are granted.
 */
class PermissionResultCallback implements Consumer<Boolean> {
    final MessageOrderLobby lobby;
    final String orderId;

    PermissionResultCallback(MessageOrderLobby owner, String orderId) {
        this.lobby = owner;
        this.orderId = orderId;
    }

    @Override
    public void accept(Boolean granted) {
        // The Boolean is unboxed here, so the result passed in must not be null.
        if (granted) {
            lobby.lobbyPresenter.grabOrder(orderId, UserSessionManager.getCustomerId());
        } else {
            ToastHelper.show("请开启相机、麦克风和电话权限后再抢单");
        }
    }
}
