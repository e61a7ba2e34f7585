package com.quatatec.plus.statistic.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON of the app's beans, preferences and IM/MQTT messages, with Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /** The bean, or null where the text is not JSON of that shape. */
    public static <T> T parse(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
