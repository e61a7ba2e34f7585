package com.cybetra.yami.ui.home.hotchat;

import android.view.View;

/**
 * The back arrow of the hot-chat dialog: closes the dialog.
 */
class BackClickListener implements View.OnClickListener {
    final HotChatRoomDialogFragment fragment;

    BackClickListener(HotChatRoomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissAllowingStateLoss();
    }
}
