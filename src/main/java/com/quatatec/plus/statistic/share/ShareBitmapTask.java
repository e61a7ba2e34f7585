/*
 * Runs on the handler's thread, captures the view with ShareBitmapBuilder.captureView, and sends
 * the bitmap to that same handler in a Message with obj set and what left at 0.
 */
package com.quatatec.plus.statistic.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ShareBitmapTask implements Runnable {
    final View view;
    final Handler handler;

    ShareBitmapTask(View view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = ShareBitmapBuilder.captureView(this.view);
        Message message = Message.obtain();
        message.obj = bitmap;
        this.handler.sendMessage(message);
    }
}
