/*
 * Wraps one JSONObject that put fills in place and get returns, so calls chain on the same
 * instance; putting an existing key replaces its value.
 */
package com.cybetra.yami.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the properties of a tracking event: NSMap.create().put(k, v).put(...).get().
 */
public class NSMap {
    private final JSONObject json = new JSONObject();

    public static NSMap create() {
        return new NSMap();
    }

    public NSMap put(String key, Object value) {
        try {
            // A null value is stored as an empty string, and a rejected value is skipped silently.
            json.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject get() {
        return json;
    }
}
