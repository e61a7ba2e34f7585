/*
 * On click, opens the configured jump target through the router inside a jump URL on the
 * configured server, then dismisses the dialog.
 */
package com.cybetra.yami.ui.live.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quatatec.plus.statistic.config.ServerAddress;
import com.quatatec.plus.statistic.config.UrlConfig;
import com.quatatec.plus.statistic.router.Router;

final class JumpClickListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;

    JumpClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String url = UrlConfig.jumpUrl;
        url = ServerAddress.scheme + "://" + ServerAddress.host
                + "/jump?url=" + url + "&can_go_back=1";
        Router.open(context, url);
        dialog.dismiss();
    }
}
