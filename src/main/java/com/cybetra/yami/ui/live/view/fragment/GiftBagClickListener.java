/*
 * Switches the gift panel to the bag tab. If the bag pager is not showing yet, the current bag
 * gift is selected. The box tip is then hidden, the bag tab is marked selected and the click is
 * tracked.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.TrackUtils;

 class GiftBagClickListener implements android.view.View.OnClickListener {
     final GiftPluginFragment fragment;

    GiftBagClickListener(GiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      if (fragment.mViewPagerProp.getVisibility() != View.VISIBLE) {
        fragment.selectBagGift(fragment.selectedPropGift);
      }
      fragment.mRlBoxTip.setVisibility(View.GONE);
      fragment.setBagSelected(true);
      TrackUtils.trackClick(
              "my_bag_send_gift_click",
              "背包分类点击",
              "home_page",
              "room_gift_page");
    }
  }
