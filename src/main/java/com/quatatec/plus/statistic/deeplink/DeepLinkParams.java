package com.quatatec.plus.statistic.deeplink;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The query parameters of a link, in their order, with decoded values. */
public class DeepLinkParams {

    final Map<String, String> params = new LinkedHashMap<>();

    public Set<String> getKeys() {
        return params.keySet();
    }

    public Set<String> keys() {
        return params.keySet();
    }

    /** The value of the parameter, or "" when the link doesn't have it. */
    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public String getValue(String key) {
        return getParam(key);
    }

    public String get(String key) {
        return getParam(key);
    }
}
