/*
 * On click, unless ClickUtils.isFastClick(500) reports a fast click, sets the activity's
 * roomJumpPending flag and asks the presenter for the room info of the page's user.
 */
package com.cybetra.yami.ui.home.activity;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;

class PersonalHomePageClickListener implements View.OnClickListener {
    final PersonalHomePageActivity activity;
    PersonalHomePageClickListener(PersonalHomePageActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(500)) {
            return;
        }
        activity.roomJumpPending = true;
        // userId is passed as a string, and the second argument is empty.
        activity.presenter.requestRoomInfo(String.valueOf(activity.userId), "");
    }
}
