/*
 * Stand-in for the analytics SDK's NiuDataAPI (an outside SDK, not served by any registry). It
 * sends nothing anywhere: it logs each event and keeps it in memory, in the order received.
 */
package com.quatatec.statistic;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NiuDataAPI {

    /** One event as the SDK received it; kind is "event" or "click". */
    public static final class Event {
        public final String kind;
        public final String code;
        public final String name;
        public final JSONObject json;

        Event(String kind, String code, String name, JSONObject json) {
            this.kind = kind;
            this.code = code;
            this.name = name;
            this.json = json;
        }
    }

    /** Everything sent so far. */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(String eventCode, String eventName, JSONObject json) {
        keep("event", eventCode, eventName, json);
    }

    public static void trackClick(String eventCode, String eventName, JSONObject json) {
        keep("click", eventCode, eventName, json);
    }

    private static void keep(String kind, String code, String name, JSONObject json) {
        Log.i("NiuDataAPI", kind + " " + code + " " + name + " " + json);
        EVENTS.add(new Event(kind, code, name, json));
    }
}
