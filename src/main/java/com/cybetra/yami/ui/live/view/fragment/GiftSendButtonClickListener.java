/*
 * Handles the send-count button in the gift panel. If no gift is selected on the visible pager,
 * the tap does nothing. If no combo send is running, the bundle list is filled with the selected
 * gift's bundles (bag or regular, following the visible pager) and the bundle popup opens when
 * there is at least one bundle. During a combo, the tap resets the combo send instead. The click
 * is tracked in every case that does not return early.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybetra.yami.common.utils.TrackUtils;

class GiftSendButtonClickListener implements android.view.View.OnClickListener {
  final GiftPluginFragment fragment;
  final View view;

    GiftSendButtonClickListener(GiftPluginFragment fragment, View view) {
      this.fragment = fragment;
      this.view = view;
    }

    @Override
    public void onClick(View v) {
      // The regular pager's visibility decides which selection must exist; when that pager is
      // hidden, the bag selection is checked.
      if (fragment.mViewPager.getVisibility() == View.VISIBLE) {
        if (fragment.selectedGift == null) {
          return;
        }
      } else {
        if (fragment.selectedPropGift == null) {
          return;
        }
      }
      // A visible send-progress ring is treated as a running combo, and in that case the tap
      // resets it.
      if (fragment.mCnpGiftSend.getVisibility() != View.VISIBLE) {

        //道具礼物
        if (fragment.mViewPagerProp.getVisibility() == View.VISIBLE) {
          if (fragment.assembleRecyclerView != null) {
            ((BaseQuickAdapter) fragment.assembleRecyclerView.getAdapter()).setNewData(fragment.selectedPropGift.giftAssembleList);
          }
          if (fragment.selectedPropGift != null && fragment.selectedPropGift.giftAssembleList != null && fragment.selectedPropGift.giftAssembleList.size() > 0) {
            fragment.showAssemblePopup(view);
          }
        } else {
          if (fragment.assembleRecyclerView != null) {
            ((BaseQuickAdapter) fragment.assembleRecyclerView.getAdapter()).setNewData(fragment.selectedGift.giftAssembleList);
          }
          if (fragment.selectedGift != null && fragment.selectedGift.giftAssembleList != null && fragment.selectedGift.giftAssembleList.size() > 0) {
            fragment.showAssemblePopup(view);
          }
        }
      } else {
        fragment.resetComboSend();
      }
      TrackUtils.trackClick(
          "send_button_number_click",
          "赠送按钮数量点击",
          "home_page",
          "room_gift_page");
    }
  }
