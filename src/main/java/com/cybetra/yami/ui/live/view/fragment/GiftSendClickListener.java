/*
 * Requests the details of the selected bag gift for the current room and customer through the
 * presenter. If no bag gift is selected, it shows a short toast instead.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.cybetra.yami.common.utils.UserSessionManager;

class GiftSendClickListener implements android.view.View.OnClickListener {
  final GiftPluginFragment fragment;

  GiftSendClickListener(GiftPluginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.selectedPropGift == null){
      com.blankj.utilcode.util.ToastUtils.showShort("暂无礼物");
      return;
    }
    fragment.presenter.requestGiftDetail(fragment.roomInfo.roomId, fragment.selectedPropGift.giftBaseNo,
        UserSessionManager.getCustomerId());
  }
}
