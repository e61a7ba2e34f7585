/*
 * Parses a JSON string into an object of the given reflective Type through JsonUtils; the caller
 * casts the result.
 */
package com.quatatec.plus.statistic.common;

import com.quatatec.plus.statistic.json.JsonUtils;

import java.lang.reflect.Type;

/** JSON to objects (JsonUtils). */
public class JsonParser {

    public static Object fromJson(String json, Type type) {
        return JsonUtils.fromJson(json, type);
    }
}
