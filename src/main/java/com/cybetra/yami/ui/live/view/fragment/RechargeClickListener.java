/*
 * Opens the recharge dialog from the gift panel. It logs a tracking event, then shows a new
 * RechargeDialogFragment in the fragment's child fragment manager under an empty tag.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.TrackUtils;

class RechargeClickListener implements View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;

    RechargeClickListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TrackUtils.trackEvent("recharge_button_click", "充值按钮点击", "party_room_page", "room_gift_page");
        // The party_room_page argument matches the page named in the tracking event above.
        RechargeDialogFragment.newInstance("party_room_page").show(this.fragment.getChildFragmentManager(), "");
    }
}
