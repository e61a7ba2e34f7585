package com.quatatec.plus.statistic.utils;

import com.quatatec.plus.statistic.util.EventPoster;

/** Posts an event under a tag; the same bus as EventPoster. */
public class EventHub {

    public static void post(String tag, Object event) {
        EventPoster.post(tag, event);
    }
}
