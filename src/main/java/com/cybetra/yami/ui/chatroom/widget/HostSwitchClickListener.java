/*
 * Advances the room's stage on click, but only when the id looked up for number 1 in the head
 * view's mic list matches the logged-in customer.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.text.TextUtils;
import android.view.View;

import com.quatatec.plus.statistic.chatroom.NobleUiHelper;
import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;

class HostSwitchClickListener implements View.OnClickListener {
    final ChatRoomHeadView headView;

    HostSwitchClickListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        // only the host may switch to the next stage
        String id = NobleUiHelper.getCustomerIdByNumber(this.headView.micList, 1);
        // An empty id fails even if the session id is also empty. A matching host whose click
        // comes too fast returns without the toast.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, UserSessionManager.getCustomerId())) {
            if (!ClickUtils.isFastClick()) {
                this.headView.switchToNextStage(false);
            }
            return;
        }
        // Any other user gets this toast instead of a stage switch.
        ToastHelper.show("主持人才能切换下一阶段~");
    }
}
