/*
 * Click handler for the mic-wait dialog. A debounced tap sends a logged-out user to the login
 * screen. Otherwise it posts a message with what=2001 to the dialog's handler, and the message's
 * arg2 encodes the user's queue state. Nothing is sent when the handler or the dialog's
 * micWaitBean is null.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cybetra.yami.common.utils.ClickUtils;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.user.activity.LoginActivity;

class MicWaitClickListener implements View.OnClickListener {

    final MicWaitDialog host;
    final Handler handler;

    MicWaitClickListener(MicWaitDialog micWaitDialog,
                         Handler handler) {
        this.host = micWaitDialog;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped entirely, before the login check runs.
        if (!ClickUtils.isFastClick()) {
            if (!UserSessionManager.isLoggedIn()) {
                LoginActivity.launchLogin(host.getHostContext());
            } else if (this.handler != null && host.micWaitBean != null) {
                Message message;
                // arg2 is chosen as follows: number 0 with inQueue 1 gives 4, number 0 with any
                // other inQueue gives 1, and any nonzero number gives 2; arg1 is 0 in every case.
                if (host.micWaitBean.number == 0) {
                    if (host.micWaitBean.inQueue == 1) {
                        message = Message.obtain();
                        message.what = 2001;
                        message.arg1 = 0;
                        message.arg2 = 4;
                        handler.sendMessage(message);
                    } else {
                        message = Message.obtain();
                        message.what = 2001;
                        message.arg1 = 0;
                        message.arg2 = 1;
                        handler.sendMessage(message);
                    }

                } else {
                    message = Message.obtain();
                    message.what = 2001;
                    message.arg1 = 0;
                    message.arg2 = 2;
                    handler.sendMessage(message);
                }

            }
        }
    }
}
