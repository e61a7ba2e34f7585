/*
 * Closes the gift panel step by step. An expanded layout is collapsed and the panel stays open.
 * Otherwise, a visible combo send button is hidden before the panel is dismissed.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

class GiftCloseClickListener implements View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;

    GiftCloseClickListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.cllayout.getVisibility() == View.VISIBLE) {
            this.fragment.collapseLayout();
            // Returning here keeps the panel open until a second tap.
            return;
        }
        if (this.fragment.mCnpGiftSend.getVisibility() == View.VISIBLE) {
            this.fragment.hideComboSend();
            this.fragment.dismiss();
            return;
        }
        this.fragment.dismiss();
    }
}
