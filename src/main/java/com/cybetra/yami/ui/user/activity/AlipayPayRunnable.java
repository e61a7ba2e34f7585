/*
 * Runs an Alipay payV2 call with the given order string on whatever thread executes it, then hands
 * the returned result map to the activity's handler as a message with what set to 1.
 */
package com.cybetra.yami.ui.user.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final RechargeCashActivity activity;
    final String payInfo;

    AlipayPayRunnable(final RechargeCashActivity activity, final String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        try {
            final PayTask alipay = new PayTask(this.activity);
            // payV2 waits for the payment flow to end before returning its result map.
            final Map<String, String> result = alipay.payV2(this.payInfo, true);
            final Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            // If anything above throws, run ends here without sending a message.
            this.activity.handler.sendMessage(msg);
        } catch (final Exception ex) {
        }
    }
}
