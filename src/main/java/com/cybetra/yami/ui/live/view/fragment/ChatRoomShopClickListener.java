/*
 * Closes the gift dialog and opens the shop web page through Router, with no_title=1 in the link;
 * repeated clicks are ignored.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.scheme.SchemeConfig;
import com.quatatec.plus.statistic.router.Router;
import com.cybetra.yami.common.utils.ClickUtils;

  class ChatRoomShopClickListener implements android.view.View.OnClickListener {
    final ChatRoomGiftPluginFragment fragment;

    ChatRoomShopClickListener(ChatRoomGiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      if (ClickUtils.isRepeatClick()) {
        return;
      }
      // The dialog is dismissed before routing, and this link uses the public scheme rather than
      // the inner one used for the rules page.
      fragment.dismiss();
      String link = SchemeConfig.scheme + "://" + SchemeConfig.host + "/jump?url=" + EnvironmentSwitcher.h5Url + "/app/shop&no_title=1";
      Router.open(fragment.context,link);
    }
  }
