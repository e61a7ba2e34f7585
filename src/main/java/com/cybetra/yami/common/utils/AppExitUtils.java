package com.cybetra.yami.common.utils;

import com.cybetra.yami.ui.app.AppManager;

/**
 * Leaves the app: every open screen is closed.
 */
public class AppExitUtils {

    public static void exitApp() {
        AppManager.getInstance().finishAllActivity();
    }
}
