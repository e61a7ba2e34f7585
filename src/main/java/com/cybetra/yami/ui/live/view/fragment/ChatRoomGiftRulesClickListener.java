/*
 * Opens the gift rules web page. The click builds an in-app jump link from the inner scheme, the
 * host and the environment's H5 base URL, with can_go_back=1, and passes it to Router together
 * with the fragment's context.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.view.View;

import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.scheme.SchemeConfig;
import com.quatatec.plus.statistic.router.Router;

 class ChatRoomGiftRulesClickListener implements android.view.View.OnClickListener {
     final ChatRoomGiftPluginFragment fragment;

    ChatRoomGiftRulesClickListener(ChatRoomGiftPluginFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      String link = SchemeConfig.innerScheme + "://" + SchemeConfig.host + "/jump?url=" + EnvironmentSwitcher.h5Url +
          "/app/other/giftRules&can_go_back=1";
      Router.open(fragment.context,link);
    }
  }
