/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.autonavi.amap.mapcore;

/** A point in map screen coordinates. */
public class FPoint {
    public float x, y;

    public FPoint() { }
    public FPoint(float x, float y) { this.x = x; this.y = y; }
}
