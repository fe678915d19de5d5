/*
 * Stand-in for the Sensors SDK base class of a property plugin (adds properties to each event).
 */
package com.sensorsdata.analytics.android.sdk.plugin.property;

import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher;

public abstract class SAPropertyPlugin {
    public abstract void properties(SAPropertiesFetcher fetcher);

    public SAPropertyPluginPriority priority() {
        return SAPropertyPluginPriority.DEFAULT;
    }
}
