package com.quatatec.plus.statistic.report;

import android.os.Process;
import android.os.SystemClock;

import com.quatatec.plus.statistic.bean.XNEventBean;
import com.quatatec.plus.statistic.core.SdkManager;
import com.quatatec.plus.statistic.json.JsonUtils;
import com.quatatec.plus.statistic.session.SessionDataCache;
import com.quatatec.plus.statistic.upload.EventUploader;

import java.util.HashMap;
import java.util.Map;

/** Builds the statistics SDK's app events (install, foreground, end of a session, alive time) and hands them to the uploader. */
public class Reporter {

    private static EventStorage storage;

    public static synchronized EventStorage getStorage() {
        if (storage == null) {
            storage = EventStorage.create();
        }
        return storage;
    }

    public static void reportInstall() {
        report(new XNEventBean("install", "app_install"), "app安装", new HashMap<>());
    }

    public static void reportForeground() {
        report(new XNEventBean("foreground", "app_foreground"), "app回到前台", new HashMap<>());
    }

    /** The length of the previous session, from its stored start to its stored pause. */
    public static void reportAppEnd() {
        long start = getStorage().decodeLong("xn_key_start_time", 0L);
        long pause = getStorage().decodeLong("xn_key_pause_time", 0L);
        if (start > 0 && pause > start) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("duration", pause - start);
            report(new XNEventBean("end", "app_end"), "app结束", extra);
        }
    }

    /** How long this process has been alive. */
    public static void reportAliveDuration() {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("duration", SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
        report(new XNEventBean("alive", "app_alive"), "进程存活时长", extra);
    }

    /** The event as JSON with the device, channel and user it belongs to. */
    public static String formatEvent(XNEventBean bean) {
        SdkManager sdk = SdkManager.getInstance();
        Map<String, Object> event = new HashMap<>();
        event.put("event", bean);
        event.put("uuid", getStorage().decodeString("xn_key_uuid", ""));
        event.put("user_id", SessionDataCache.getInstance().get("user_id"));
        if (sdk.config != null) {
            event.put("channel", sdk.config.channel);
            event.put("device_id", sdk.config.deviceId);
            event.put("app_version", sdk.config.appVersion);
        }
        event.put("phone", sdk.phone);
        event.put("imei", sdk.imei);
        return JsonUtils.toJson(event);
    }

    private static void report(XNEventBean bean, String name, HashMap<String, Object> extra) {
        bean.putEvent_name(name);
        bean.putExtra_Event_Map(extra);
        EventUploader.getInstance().upload(true, formatEvent(bean), bean);
    }
}
