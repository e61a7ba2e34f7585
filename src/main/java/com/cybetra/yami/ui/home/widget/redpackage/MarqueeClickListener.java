/*
 * Forwards a banner click, with the notice bean the banner shows, to the marquee view's
 * animListener, dropping clicks that ClickUtils.isFastClick flags as too quick.
 */
package com.cybetra.yami.ui.home.widget.redpackage;

import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.ui.live.im.messagebean.MessageXtgPmdNoticeBean;

class MarqueeClickListener implements View.OnClickListener {

    final XtgMarqueeView marqueeView;

    final MessageXtgPmdNoticeBean bean;

    MarqueeClickListener(XtgMarqueeView view, MessageXtgPmdNoticeBean bean) {
        marqueeView = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // animListener is read at click time, so it must be set by then.
        marqueeView.animListener.onMarqueeClick(bean);
    }
}
