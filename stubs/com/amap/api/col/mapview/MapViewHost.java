/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

/** The view that shows the map. */
public interface MapViewHost {
    void runOnUiThread(Runnable runnable);
}
