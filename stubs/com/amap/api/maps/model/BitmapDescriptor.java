/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.maps.model;

/** A marker image, named by its asset id. */
public final class BitmapDescriptor {
    private final String id;

    public BitmapDescriptor(String id) { this.id = id; }
    public String getId() { return id; }
}
