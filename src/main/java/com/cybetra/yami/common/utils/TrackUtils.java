/*
 * Every public tracking method is an alias that picks one of five event types: click, event,
 * page_view, page_start or page_end. It then forwards to send, which turns the loose argument list
 * into one property map. The event name is taken out of that map, and the rest goes with the bean
 * to the uploader. setUserId is the only method that skips send; it passes the id to the user
 * tracker with the app context.
 */
package com.cybetra.yami.common.utils;

import com.cybetra.yami.ui.app.App;
import com.quatatec.plus.statistic.bean.XNEventBean;
import com.quatatec.plus.statistic.report.Reporter;
import com.quatatec.plus.statistic.tracking.UserTracker;
import com.quatatec.plus.statistic.upload.EventUploader;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Tracking events for the statistics SDK (EventUploader). Every method takes the event id and
 * then, in this order, the event name, the page the user came from, the current page and an
 * optional extra value or properties (JSONObject or Map); the method name gives the event type.
 */
public class TrackUtils {

    /**
     * Ties later events to this user id through the app's context.
     */
    public static void setUserId(String userId) {
        UserTracker.getInstance().setUserId(App.getContext(), userId);
    }

    // ---- clicks ----

    public static void trackClick(String eventId, Object... args) {
        send("click", eventId, args);
    }

    public static void onClickEvent(String eventId, Object... args) {
        send("click", eventId, args);
    }

    public static void trackClickWithParams(String eventId, Object... args) {
        send("click", eventId, args);
    }

    public static void trackClickWithProps(String eventId, Object... args) {
        send("click", eventId, args);
    }

    public static void trackClickEvent(String eventId, Object... args) {
        send("click", eventId, args);
    }

    // ---- custom events ----

    public static void track(String eventId, Object... args) {
        send("event", eventId, args);
    }

    public static void trackEvent(String eventId, Object... args) {
        send("event", eventId, args);
    }

    public static void onEvent(String eventId, Object... args) {
        send("event", eventId, args);
    }

    public static void trackCustom(String eventId, Object... args) {
        send("event", eventId, args);
    }

    public static void trackEventWithObject(String eventId, Object... args) {
        send("event", eventId, args);
    }

    public static void trackEventWithParams(String eventId, Object... args) {
        send("event", eventId, args);
    }

    // ---- pages ----

    public static void trackPageView(String eventId, Object... args) {
        send("page_view", eventId, args);
    }

    public static void trackPageViewFrom(String eventId, Object... args) {
        send("page_view", eventId, args);
    }

    public static void trackPageViewWithSource(String eventId, Object... args) {
        send("page_view", eventId, args);
    }

    public static void trackPage(String eventId, Object... args) {
        send("page_view", eventId, args);
    }

    public static void trackPageEvent(String eventId, Object... args) {
        send("page_view", eventId, args);
    }

    public static void trackPageStart(String eventId, Object... args) {
        send("page_start", eventId, args);
    }

    public static void onPageStart(String eventId, Object... args) {
        send("page_start", eventId, args);
    }

    public static void trackViewStart(String eventId, Object... args) {
        send("page_start", eventId, args);
    }

    public static void trackPageEnd(String eventId, Object... args) {
        send("page_end", eventId, args);
    }

    public static void onPageEnd(String eventId, Object... args) {
        send("page_end", eventId, args);
    }

    public static void trackViewEnd(String eventId, Object... args) {
        send("page_end", eventId, args);
    }

    /**
     * Plain arguments fill event_name, source_page, page and extra by position, e.g.
     * trackClick(id, "buy", "home", "shop", json) gives event_name buy, source_page home, page
     * shop, plus every key of json.
     */
    private static void send(String type, String eventId, Object... args) {
        // At most four positional values are kept; further plain arguments are ignored.
        String[] names = {"event_name", "source_page", "page", "extra"};
        XNEventBean bean = new XNEventBean(type, eventId);
        HashMap<String, Object> extra = new HashMap<>();
        int n = 0;
        // JSONObject and Map arguments do not use up a position, so a map placed first leaves the
        // next plain value as event_name.
        for (Object arg : args) {
            if (arg instanceof JSONObject) {
                JSONObject json = (JSONObject) arg;
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Keys from JSON and maps share one map with the positional names, so a later
                    // key replaces an earlier one with the same name.
                    extra.put(key, json.opt(key));
                }
            } else if (arg instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                    // Map keys of any type are turned into strings.
                    extra.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (n < names.length) {
                // Null becomes an empty string, and every other value becomes its string form.
                extra.put(names[n++], arg == null ? "" : String.valueOf(arg));
            }
        }
        // The name is taken out so it goes only as the bean's event name; with no event_name
        // supplied it is null.
        bean.putEvent_name((String) extra.remove("event_name"));
        bean.putExtra_Event_Map(extra);
        EventUploader.getInstance().upload(false, Reporter.formatEvent(bean), bean);
    }
}
