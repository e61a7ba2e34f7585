package com.quatatec.statistic;

import com.quatatec.plus.statistic.core.SdkManager;

/** User properties given to the statistics SDK; its events carry them. */
public class NiuDataAPI {

    public static void phone(String phone) {
        SdkManager.getInstance().phone = phone;
    }

    public static void setIMEI(String imei) {
        SdkManager.getInstance().imei = imei;
    }
}
