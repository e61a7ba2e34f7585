package com.quatatec.plus.statistic.bean;

import java.util.HashMap;

/** One event of the statistics SDK: its type, id, name, extra values and when it happened. */
public class XNEventBean {

    public String event_type;
    public String event_id;
    public String event_name;
    public HashMap<String, Object> extra_event_map;
    public long event_time = System.currentTimeMillis();

    public XNEventBean(String eventType, String eventId) {
        this.event_type = eventType;
        this.event_id = eventId;
    }

    public void putEvent_name(String eventName) {
        this.event_name = eventName;
    }

    public void putExtra_Event_Map(HashMap<String, Object> extra) {
        this.extra_event_map = extra;
    }
}
