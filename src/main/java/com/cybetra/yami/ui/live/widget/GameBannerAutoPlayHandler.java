/*
 * Drives banner auto-play. Each message advances the pager one page with animation, then schedules
 * the next message (what = 1) after the new page's keepSecond, so each banner stays up for its own
 * time.
 */
package com.cybetra.yami.ui.live.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GameBannerAutoPlayHandler extends Handler {

    final GameBannerPageView pageView;

    GameBannerAutoPlayHandler(GameBannerPageView pageView, Looper looper) {
        super(looper);
        this.pageView = pageView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        pageView.currentPosition = pageView.mPicturePager.getCurrentItem();
        pageView.mPicturePager.setCurrentItem(++pageView.currentPosition, true);

        // The position modulo the list size maps the looping adapter's large positions back to an
        // ad; for example, keepSecond 2.5 gives 2500 ms. The list must be non-empty.
        pageView.delayMillis = (long) (pageView.adList.get(pageView.mPicturePager.getCurrentItem() % pageView.adList.size()).getKeepSecond() * 1000.0);
        pageView.autoPlayHandler.sendEmptyMessageDelayed(1, pageView.delayMillis);
    }
};
