/*
 * Stand-in for the Sensors analytics SDK entry point. The SDK is served (SensorsAnalyticsSDK 6.6.1),
 * but it records nothing until app/bootstrap/SensorsInitializer (still out) starts it; see the README.
 * It does not send anything: each tracked event is logged and kept in a bounded in-memory queue,
 * the SDK's own pre-upload buffer, which the app's tracking code fills.
 */
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {
    public enum DebugMode {DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK}

    /** One tracked event: its name and a copy of its properties. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final int MAX_QUEUED = 500;
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final List<Event> queued = new ArrayList<>();
    private DebugMode debugMode = DebugMode.DEBUG_OFF;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void setDebugMode(DebugMode mode) {
        debugMode = mode;
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject copy;
        try {
            copy = properties == null ? new JSONObject() : new JSONObject(properties.toString());
        } catch (Exception e) {
            copy = new JSONObject();
        }
        synchronized (queued) {
            if (queued.size() >= MAX_QUEUED) queued.remove(0);
            queued.add(new Event(eventName, copy));
        }
        if (debugMode != DebugMode.DEBUG_OFF) Log.d("SA.SensorsDataAPI", eventName + " " + copy);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void trackViewAppClick(View view) {
        JSONObject p = new JSONObject();
        try {
            if (view != null) p.put("$element_id", view.getId());
        } catch (Exception ignored) {
        }
        track("$AppClick", p);
    }

    /** A click on the view with extra properties (a page title, say) added to the event. */
    public void trackViewAppClick(View view, JSONObject properties) {
        JSONObject p = new JSONObject();
        try {
            if (view != null) p.put("$element_id", view.getId());
            if (properties != null) {
                java.util.Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    p.put(key, properties.get(key));
                }
            }
        } catch (Exception ignored) {
        }
        track("$AppClick", p);
    }

    public void trackViewScreen(Object screen) {
        JSONObject p = new JSONObject();
        try {
            if (screen instanceof ScreenAutoTracker) {
                ScreenAutoTracker t = (ScreenAutoTracker) screen;
                JSONObject props = t.getTrackProperties();
                if (props != null) p = new JSONObject(props.toString());
                p.put("$url", t.getScreenUrl());
            } else if (screen != null) {
                p.put("$screen_name", screen.getClass().getName());
            }
        } catch (Exception ignored) {
        }
        track("$AppViewScreen", p);
    }

    /** Events tracked so far, oldest first (the SDK's local buffer). */
    public List<Event> getQueuedEvents() {
        synchronized (queued) {
            return new ArrayList<>(queued);
        }
    }
}
