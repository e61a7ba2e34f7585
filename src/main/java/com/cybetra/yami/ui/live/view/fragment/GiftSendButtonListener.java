/*
 * Handles taps on the gift panel's send-count button. It needs a selected gift from whichever list
 * is showing. It then either opens the assemble popup, anchored at the stored view and filled with
 * that gift's assemble options, or hides the combo send button if it is visible. In both cases it
 * logs a tracking event.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.common.utils.TrackUtils;

class GiftSendButtonListener implements View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;
    final View view;

    GiftSendButtonListener(ChatRoomGiftPluginFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Whether the main gift pager is visible decides which selection must exist. With none,
        // the tap does nothing, not even tracking.
        if (fragment.mViewPager.getVisibility() == View.VISIBLE) {
            if (fragment.selectedGift == null) {
                return;
            }
        } else {
            if (fragment.selectedBagGift == null)
                return;
        }

        // A visible combo button takes precedence, and the tap hides it instead of opening the
        // popup.
        if (this.fragment.mCnpGiftSend.getVisibility() != View.VISIBLE) {
            // While the prop pager is visible, the bag gift's assemble list is used. Otherwise the
            // main gift's list is used.
            if (fragment.mViewPagerProp.getVisibility() == View.VISIBLE) {
                if (this.fragment.assembleRecyclerView != null)
                    ((BaseQuickAdapter) this.fragment.assembleRecyclerView.getAdapter()).setNewData(this.fragment.selectedBagGift.giftAssembleList);
                // The adapter is loaded even with an empty or null list, but the popup opens only
                // when the list has at least one entry.
                if (this.fragment.selectedBagGift != null && this.fragment.selectedBagGift.giftAssembleList != null && this.fragment.selectedBagGift.giftAssembleList.size() > 0) {
                    fragment.showAssemblePopup(this.view);
                }
            } else {
                if (fragment.assembleRecyclerView != null)
                    ((BaseQuickAdapter) fragment.assembleRecyclerView.getAdapter()).setNewData(this.fragment.selectedGift.giftAssembleList);
                if (this.fragment.selectedGift != null && this.fragment.selectedGift.giftAssembleList != null && this.fragment.selectedGift.giftAssembleList.size() > 0) {
                    fragment.showAssemblePopup(this.view);
                }
            }
        } else {
            this.fragment.hideComboSend();
        }
        TrackUtils.trackEvent("send_button_number_click", "赠送按钮数量点击", "home_page", "room_gift_page");
    }
}
