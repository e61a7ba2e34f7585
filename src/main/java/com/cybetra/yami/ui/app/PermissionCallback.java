/*
 * Permission callback that starts DataReporter once the requested permission is granted.
 */
package com.cybetra.yami.ui.app;

import com.blankj.utilcode.util.PermissionUtils;
import com.quatatec.niudataplus.DataReporter;
import com.cybetra.yami.common.utils.ClickUtils2;

class PermissionCallback implements PermissionUtils.SimpleCallback {
    final App app;
    final String channel;
    final String version;

    PermissionCallback(App app, String channel, String version) {
        this.app = app;
        this.channel = channel;
        this.version = version;
    }

    /**
     * DataReporter is initialized only here, using the device ID. onDenied() leaves it uninitialized.
     */
    @Override
    public void onGranted() {
        // The device ID is read at grant time from the application context, while channel and
        // version are the values given to the constructor.
        DataReporter.init(app, false, channel, ClickUtils2.getDeviceId(app.getApplicationContext()), version);
    }

    @Override
    public void onDenied() {
    }
}
