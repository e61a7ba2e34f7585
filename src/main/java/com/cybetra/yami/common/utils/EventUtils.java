package com.cybetra.yami.common.utils;

import com.quatatec.plus.statistic.util.EventPoster;

/**
 * Posts an event with a tag on the app's event bus (EventPoster).
 */
public class EventUtils {

    public static void post(String tag, Object event) {
        EventPoster.post(tag, event);
    }
}
