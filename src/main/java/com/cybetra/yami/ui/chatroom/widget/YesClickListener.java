/*
 * Tapping the view closes the PK victory dialog it was built with; nothing else happens.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

/** "好的" closes the PK victory dialog. */
class YesClickListener implements View.OnClickListener {
    final ChatRoomWarResultVictoryDialog dialog;

    YesClickListener(ChatRoomWarResultVictoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
