package com.quatatec.plus.statistic.session;

import java.util.HashMap;
import java.util.Map;

/** Values of the signed-in user that statistics events carry (user_id); cleared on logout. */
public class SessionDataCache {

    private static final SessionDataCache INSTANCE = new SessionDataCache();

    private final Map<String, Object> values = new HashMap<>();

    public static SessionDataCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void clear() {
        values.clear();
    }
}
