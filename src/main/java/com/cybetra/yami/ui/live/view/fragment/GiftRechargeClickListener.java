/*
 * Handles the recharge button: it tracks the click and opens the recharge dialog with the live
 * room page as its source.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.TrackUtils;

 class GiftRechargeClickListener implements android.view.View.OnClickListener {
     final GiftPluginFragment fragment;

    GiftRechargeClickListener(GiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      TrackUtils.trackClick(
              "recharge_button_click",
              "充值按钮点击",
              "live_room_page",
              "room_gift_page");
      // Shown through the child fragment manager, so the recharge dialog is tied to the gift
      // dialog's lifecycle.
      RechargeDialogFragment.newInstance("live_room_page")
              .show(fragment.getChildFragmentManager(), "");
    }
  }
