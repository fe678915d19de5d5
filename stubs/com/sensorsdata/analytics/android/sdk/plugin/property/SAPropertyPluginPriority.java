/*
 * Stand-in for the Sensors SDK property plugin priorities.
 */
package com.sensorsdata.analytics.android.sdk.plugin.property;

public enum SAPropertyPluginPriority {
    LOW, DEFAULT, HIGH
}
