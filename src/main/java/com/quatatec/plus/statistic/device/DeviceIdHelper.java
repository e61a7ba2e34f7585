/*
 * Gives the device id through one shared instance, which hands each call to
 * ClickUtils2.getDeviceId with the caller's context.
 */
package com.quatatec.plus.statistic.device;

import android.content.Context;

import com.cybetra.yami.common.utils.ClickUtils2;

/** The device's identifier (ClickUtils2's device id). */
public class DeviceIdHelper {

    private static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    public static DeviceIdHelper getInstance() {
        return INSTANCE;
    }

    public String getDeviceId(Context context) {
        return ClickUtils2.getDeviceId(context);
    }
}
