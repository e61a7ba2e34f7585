/*
 * Click handler for the mic view that runs the head view's step action unless ClickUtils reports a
 * too-fast repeat click.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;

class MicClickListener implements View.OnClickListener {
    final ChatRoomHeadView headView;

    MicClickListener(ChatRoomHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            this.headView.handleStepAction();
        }
    }
}
