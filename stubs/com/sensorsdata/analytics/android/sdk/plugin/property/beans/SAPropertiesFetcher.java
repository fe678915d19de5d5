/*
 * Stand-in for the Sensors SDK holder of an event's properties handed to property plugins.
 */
package com.sensorsdata.analytics.android.sdk.plugin.property.beans;

import org.json.JSONObject;

public class SAPropertiesFetcher {
    private final JSONObject properties = new JSONObject();

    public JSONObject getProperties() {
        return properties;
    }
}
