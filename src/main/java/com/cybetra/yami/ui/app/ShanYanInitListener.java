package com.cybetra.yami.ui.app;

import com.quatatec.plus.statistic.onekey.OneKeyInitCallback;
import com.quatatec.plus.statistic.log.AppLogger;

class ShanYanInitListener implements OneKeyInitCallback {
    final App app;

    ShanYanInitListener(App app) {
        this.app = app;
    }

    @Override
    public void onResult(int code, String result) {
        AppLogger.log("ShanYan init code= " + code);
        if (code == 1022) {
            app.shanYanInitSuccess = true;
        }
    }
}
