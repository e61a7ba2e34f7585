package com.cybetra.yami.ui.msg.fragment;

import com.cybetra.yami.ui.msg.fragment.dialog.LobbyDialogFragment;

/**
 * The lobby's notice dialog: closing it looks at the lobby again.
 */
class LobbyDialogCallback implements LobbyDialogFragment.Callback {
    final MessageOrderLobby lobby;
    final LobbyDialogFragment dialog;

    LobbyDialogCallback(MessageOrderLobby owner, LobbyDialogFragment dialog) {
        this.lobby = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismissAllowingStateLoss();
        lobby.refreshOrderList();
    }
}
