/*
 * On TaskManager's executor, sends the stored uuid, the device id and the imei to the
 * statistic/uuid endpoint. It then stores the uuid the server returns under xn_key_uuid, where
 * Reporter.formatEvent reads it for each event.
 */
package com.quatatec.plus.statistic.report;

import com.quatatec.plus.statistic.bean.XNResponse;
import com.quatatec.plus.statistic.bean.XNUuidBean;
import com.quatatec.plus.statistic.core.SdkManager;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.net.UuidHttpClient;
import com.quatatec.plus.statistic.task.TaskManager;

import java.util.HashMap;
import java.util.Map;

/** Asks the statistics server for this device's uuid and keeps it. */
public class UuidReporter {

    public static void report() {
        TaskManager.getInstance().execute(() -> {
            SdkManager sdk = SdkManager.getInstance();
            Map<String, Object> body = new HashMap<>();
            body.put("uuid", Reporter.getStorage().decodeString("xn_key_uuid", ""));
            body.put("device_id", sdk.config == null ? null : sdk.config.deviceId);
            body.put("imei", sdk.imei);
            XNResponse<XNUuidBean> response = UuidHttpClient.getInstance().uploadUuid(sdk.url("statistic/uuid"), JsonUtils.toJson(body));
            // A missing response, data or uuid leaves the stored value as it was, so a failed call
            // keeps the old uuid, or the empty default.
            if (response != null && response.data != null && response.data.uuid != null) {
                Reporter.getStorage().encode("xn_key_uuid", response.data.uuid);
            }
        });
    }
}
