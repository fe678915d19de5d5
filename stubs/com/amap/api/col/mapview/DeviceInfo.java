/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.content.Context;

public final class DeviceInfo {
    private DeviceInfo() { }
    public static String getUserAgent(Context context) {
        String ua = System.getProperty("http.agent");
        return ua == null ? "AMAP_SDK_Android_Map" : ua + " AMAP_SDK_Android_Map";
    }
}
