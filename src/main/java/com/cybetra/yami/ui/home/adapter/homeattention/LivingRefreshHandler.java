/*
 * Reposts message 1 one second after each one it handles and then notifies AttentionLivingAdapter,
 * so the loop keeps running until that message is removed.
 */
package com.cybetra.yami.ui.home.adapter.homeattention;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LivingRefreshHandler extends Handler {
    final AttentionLivingAdapter adapter;

    LivingRefreshHandler(AttentionLivingAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.sendEmptyMessageDelayed(1, 1000L);
        this.adapter.notifyDataSetChanged();
    }
}
