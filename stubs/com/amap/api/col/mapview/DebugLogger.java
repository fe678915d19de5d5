/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.util.Log;

public final class DebugLogger {
    private DebugLogger() { }
    public static void log(int channel, String message) { Log.d("AMapDebug" + channel, message); }
}
