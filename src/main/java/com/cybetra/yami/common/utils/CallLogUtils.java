/*
 * Turns call, login, register and error events into one tracking call each, and writes call and
 * error events to the app log as well. Every tracking call gets a JSON object of string properties
 * built by props(), which takes keys and values in alternating order.
 */
package com.cybetra.yami.common.utils;

import android.content.Context;

import com.quatatec.plus.statistic.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports of call and login events: written to the log and sent as tracking events.
 */
public class CallLogUtils {

    /** A voice-call event: its code, detail, name and the other party. */
    public static void log(int code, String detail, String event, String userId) {
        AppLogger.log("call " + event + " code=" + code + " " + detail + " user=" + userId);
        // Event names are prefixed, so event "hangup" is tracked as "call_hangup".
        TrackUtils.trackEvent("call_" + event, event, "", "call_page", props("code", String.valueOf(code), "detail", detail, "user_id", userId));
    }

    public static void reportLogin(Context context, String type, String userId, String openId, String extra) {
        TrackUtils.trackEvent("login_report", type, "", "login_page", props("user_id", userId, "open_id", openId, "extra", extra));
    }

    public static void reportRegister(Context context, String type, String userId, String info, String city) {
        TrackUtils.trackEvent("register_report", type, "", "login_page", props("user_id", userId, "info", info, "city", city));
    }

    public static void uploadErrorLog(Context context, String event, String message, String extra, String sourcePage) {
        AppLogger.log("error " + event + ": " + message);
        TrackUtils.trackEvent("error_log", event, sourcePage, "login_page", props("message", message, "extra", extra));
    }

    /**
     * Pairs are read as key then value; a null value becomes "". A trailing key without a value is
     * dropped, e.g. props("a","1","b") gives {"a":"1"}.
     */
    private static JSONObject props(String... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
