/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import com.autonavi.amap.mapcore.FPoint;

public final class OverlayTypes {
    private OverlayTypes() { }

    public interface Overlay {
        String getId();
    }

    public interface PointOverlay extends Overlay {
        void setPoint(FPoint point);
    }

    /** Options of an overlay, sent to the engine in serialized form. */
    public abstract static class OverlayOptions {
        public abstract String serialize();
    }
}
