/*
 * Opens the chat room's game referral dialog on click, but only while the head view's activity
 * reference still holds an activity.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.ClickUtils;

class GameReferralClickListener implements View.OnClickListener {
    final ChatRoomHeadView headView;

    GameReferralClickListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        // The reference is checked before each get so the dialog is never built without a context;
        // if the reference is empty, the click does nothing.
        if (!ClickUtils.isRefEmpty(this.headView.activityRef)) {
            Dialog dialog = new Dialog((Context) this.headView.activityRef.get(), R.style.custom_dialog);
            dialog.setCancelable(true);
            // Both the back key and a touch outside close the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(LayoutInflater.from((Context) this.headView.activityRef.get()).inflate(R.layout.dialog_chat_room_game_referral, null));
            dialog.show();
        }
    }
}
