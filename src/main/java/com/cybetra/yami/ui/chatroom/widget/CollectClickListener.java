/*
 * Toggles the favourite state of the dialog's room through its partyHelper, then redraws the
 * button from the answer.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.activity.LoginActivity;

/** "收藏" / "已收藏": favourites the room, or takes it off; the button follows the result. */
class CollectClickListener implements View.OnClickListener {
    final CollectPartyDialog dialog;

    CollectClickListener(CollectPartyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Without loaded room details there is no room id to send.
        if (dialog.partyDetail == null) {
            return;
        }
        if (!UserSessionManager.isLoggedIn()) {
            LoginActivity.launchLogin(v.getContext());
            return;
        }
        // isCollect 0 means not yet favourited, so the request asks for the opposite of the
        // current state.
        boolean collect = dialog.partyDetail.isCollect == 0;
        dialog.partyHelper.setCollected(dialog.partyDetail.roomId, collect, collected -> {
            // The stored flag takes the value the callback reports, not the one that was
            // requested.
            dialog.partyDetail.isCollect = collected ? 1 : 0;
            dialog.refreshCollectState();
        });
    }
}
