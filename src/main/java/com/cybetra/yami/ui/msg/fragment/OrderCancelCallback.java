package com.cybetra.yami.ui.msg.fragment;

import com.android.framework.res.view.DialogNormalView;

/**
 * The "grab this order?" dialog: confirming goes on to grab it, as if no confirmation were needed.
 */
class OrderCancelCallback implements DialogNormalView.OnDialogClickListener {
    final MessageOrderLobby lobby;
    final int count;

    OrderCancelCallback(MessageOrderLobby owner, int count) {
        this.lobby = owner;
        this.count = count;
    }

    @Override
    public void onConfirm() {
        lobby.setOrderCount(2);
    }

    @Override
    public void onCancel() {
    }
}
