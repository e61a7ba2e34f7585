/*
 * Sends the selected bag gift by asking the presenter for it with the room id, the gift's base
 * number and the current customer id.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.live.model.GiftListBean;

class ChatRoomBagGiftSendClickListener implements View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomBagGiftSendClickListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GiftListBean bagGift = fragment.selectedBagGift;
        // With no bag gift selected, a short toast is shown and no request is made.
        if (bagGift == null) {
            com.blankj.utilcode.util.ToastUtils.showShort("暂无礼物");
            return;
        }
        fragment.presenter.requestBagGift(fragment.roomInfo.roomId, bagGift.giftBaseNo, UserSessionManager.getCustomerId());
    }
}
