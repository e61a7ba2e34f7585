/*
 * Opens the personal page of the party's owner from the collect dialog and then closes the dialog;
 * nothing happens until the party detail and its customerId are loaded.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

import com.cybetra.yami.ui.home.activity.PersonalHomePageActivity;

/** A tap on the room owner opens the owner's page. */
class UserFocusClickListener implements View.OnClickListener {
    final CollectPartyDialog dialog;

    UserFocusClickListener(CollectPartyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.partyDetail == null || dialog.partyDetail.customerId == null) {
            return;
        }
        PersonalHomePageActivity.start(v.getContext(), dialog.partyDetail.customerId, 0, "party_room_page");
        // The dialog closes only after the page has been started.
        dialog.dismiss();
    }
}
