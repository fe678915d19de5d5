/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

/** Carries overlay changes to the map engine. */
public interface MapEventBus {
    void addOverlay(String id, String options);
    void removeOverlay(String id);
}
