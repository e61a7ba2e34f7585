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

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
