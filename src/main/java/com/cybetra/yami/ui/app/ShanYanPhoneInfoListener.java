/*
 * Stores on the App instance whether ShanYan phone info is available, based on the status code the
 * SDK reports.
 */
package com.cybetra.yami.ui.app;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.quatatec.plus.statistic.log.AppLogger;

class ShanYanPhoneInfoListener implements GetPhoneInfoListener {
    final SplashActivity activity;

    ShanYanPhoneInfoListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getPhoneInfoStatus(int i, String s) {
        // Each call overwrites the flag: 1022 sets it true and any other code sets it false, and
        // the code and result are logged afterward.
        if (i == 1022) {
            App.getInstance().phoneInfoAvailable = true;
        } else {
            App.getInstance().phoneInfoAvailable = false;
        }
        AppLogger.log("ShanYan getPhoneInfoStatus code= " + i + " result" + s);
    }
}
