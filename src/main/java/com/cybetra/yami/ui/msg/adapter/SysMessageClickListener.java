/*
 * Handles a tap on a system message row: when the message has a target URL it opens it through
 * Router, then reports the URL to the parent adapter's callback if one is set.
 */
package com.cybetra.yami.ui.msg.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quatatec.plus.statistic.router.Router;
import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.msg.bean.SysMessage;

class SysMessageClickListener extends SafeClickListener {
    final SysMessage message;
    final SysMessageAdapter parent;

    SysMessageClickListener(SysMessageAdapter parent, SysMessage message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    protected void onSafeClick(View v) {
        // An empty or null targetUrl makes the tap a no-op.
        if (!TextUtils.isEmpty(message.targetUrl)) {
            Router.open(v.getContext(), message.targetUrl);
            if (parent.callback != null) {
                parent.callback.onUrlClick(message.targetUrl);
            }
            if (TextUtils.equals("1", parent.type)) {
            }
        }
    }

}
