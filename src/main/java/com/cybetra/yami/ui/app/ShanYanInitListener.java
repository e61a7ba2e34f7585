/*
 * Logs the ShanYan SDK init result and raises the app's shanYanInitSuccess flag when the code is
 * 1022.
 */
package com.cybetra.yami.ui.app;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.quatatec.plus.statistic.log.AppLogger;

class ShanYanInitListener implements InitListener {
    final App app;

    ShanYanInitListener(App app) {
        this.app = app;
    }

    @Override
    public void getInitStatus(int code, String result) {
        AppLogger.log("ShanYan init code= " + code);
        // Any other code leaves the flag as it was; nothing here sets it back to false.
        if (code == 1022) {
            app.shanYanInitSuccess = true;
        }
    }
}
