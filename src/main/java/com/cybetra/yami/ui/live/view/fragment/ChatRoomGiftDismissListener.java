/*
 * When the count popup closes, clears the count label's selected state and tells the fragment the
 * popup is no longer showing.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.widget.PopupWindow;

class ChatRoomGiftDismissListener implements PopupWindow.OnDismissListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftDismissListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Both steps are skipped while the label is null.
        if (fragment.mTvSelectCount != null) {
            fragment.mTvSelectCount.setSelected(false);
            fragment.setCountPopupShowing(false);
        }
    }
}
