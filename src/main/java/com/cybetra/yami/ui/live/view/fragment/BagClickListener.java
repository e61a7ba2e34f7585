/*
 * On a tap of the bag tab, moves the gift panel to the bag. If the prop pager is hidden it first
 * re-selects the remembered bag gift. It also hides the box tip and logs a tracking event.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.TrackUtils;

class BagClickListener implements View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;

    BagClickListener(ChatRoomGiftPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mViewPagerProp.getVisibility() != View.VISIBLE) {
            this.fragment.selectBagGift(this.fragment.selectedBagGift);
        }
        this.fragment.mRlBoxTip.setVisibility(View.GONE);
        this.fragment.switchToBag(true);
        TrackUtils.trackEvent("my_bag_send_gift_click", "背包分类点击", "home_page", "room_gift_page");
    }
}
